/*
 * Forwards each scrollbar adjustment event to the applet's handler for whichever scrollbar fired
 * it, using the applet reference given at construction.
 */
package estabilidad4;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

//Escuchador de los scrollbar: pasa el evento al método del applet
class Barra implements AdjustmentListener {
  EstabilidadApplet4 applet;

  Barra(EstabilidadApplet4 applet) {
    this.applet = applet;
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    // The source is compared by identity, and an event from any other source does nothing.
    if (e.getSource() == applet.sbAlfa)
      applet.sbAlfa_adjustmentValueChanged(e);
    else if (e.getSource() == applet.sbTemperatura)
      applet.sbTemperatura_adjustmentValueChanged(e);
  }
}
