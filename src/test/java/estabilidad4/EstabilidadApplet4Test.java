/*
 * JUnit tests that build the applet without a browser, using a stub that answers parameters from a
 * map. The tests drive the applet by dispatching button, scrollbar and focus events to it, then
 * check its fields and painted pixels. The angle exists only after calcula has fired the button.
 */
package estabilidad4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class EstabilidadApplet4Test {

  //El applet iniciado con los parámetros que daría el navegador
  static EstabilidadApplet4 applet(String... parametros) {
    // Arguments come in name/value pairs. An odd count throws ArrayIndexOutOfBoundsException, and
    // a repeated name keeps its last value.
    final Map<String, String> valores = new HashMap<>();
    for (int i = 0; i < parametros.length; i += 2)
      valores.put(parametros[i], parametros[i + 1]);
    EstabilidadApplet4 applet = new EstabilidadApplet4();
    // The stub is set before init so that getParameter is answered from the map. Unknown names
    // give null.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String nombre) { return valores.get(nombre); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int ancho, int alto) { }
    });
    applet.init();
    return applet;
  }

  static EstabilidadApplet4 applet() {
    return applet("WIDTH", "600", "HEIGHT", "450");
  }

  static void calcula(EstabilidadApplet4 applet) {
    // dispatchEvent runs the button's action listeners at once, as a click would, with no window
    // shown.
    applet.btnCalcula.dispatchEvent(new ActionEvent(applet.btnCalcula,
        ActionEvent.ACTION_PERFORMED, "Calcula"));
  }

  @Test
  public void arranque() {
    EstabilidadApplet4 applet = applet();
    assertEquals(600, applet.getWidth());
    assertEquals(450, applet.getHeight());
    assertEquals(applet.canvas,
        ((BorderLayout) applet.getLayout()).getLayoutComponent(BorderLayout.CENTER));
    assertEquals("0.2", applet.textAlfa.getText());
    assertEquals("0.4", applet.textTemperatura.getText());
    //Sin WIDTH init no lanza nada y se salta el resto
    assertNull(applet("HEIGHT", "450").canvas);
  }

  //Puntos de la curva azul en la mitad derecha
  static int azules(BufferedImage imagen) {
    int azules = 0;
    // Only x 300..599 and y 0..399 are scanned, the right half of the 600x400 canvas. Masking off
    // the alpha byte leaves exactly 0x0000ff for pure blue.
    for (int x = 300; x < 600; x++)
      for (int y = 0; y < 400; y++)
        if ((imagen.getRGB(x, y) & 0xffffff) == 0x0000ff)
          azules++;
    return azules;
  }

  @Test
  public void calculaYDibuja() {
    EstabilidadApplet4 applet = applet();
    calcula(applet);
    assertEquals(0.714, applet.canvas.angulo, 0.001);
    // For example, 0.714 × 1800 / π ≈ 409.1, which rounds to 409, and 409 / 10 gives 40.9 degrees.
    assertEquals(40.9, Math.round(applet.canvas.angulo * 1800 / Math.PI) / 10., 1e-9);
    Frame marco = new Frame();
    marco.add(applet);
    marco.addNotify();
    BufferedImage imagen = new BufferedImage(600, 450, BufferedImage.TYPE_INT_RGB);
    // No layout has run, so the canvas is sized by hand. The image is 450 tall, but only rows
    // 0..399 are counted.
    applet.canvas.setSize(600, 400);
    //La ventana descubierta llama a paint, que también traza la curva
    applet.canvas.paint(imagen.getGraphics());
    assertTrue(azules(imagen) > 100);
    // The second check reads the same image, so it sees update's drawing on top of paint's.
    applet.canvas.update(imagen.getGraphics());
    marco.dispose();
    assertTrue(azules(imagen) > 100);
    //Con temperatura alta la bisección va al otro lado: ángulo 0
    applet.textTemperatura.setText("1.6");
    calcula(applet);
    assertEquals(0, applet.canvas.angulo, 1e-6);
  }

  @Test
  public void barras() {
    EstabilidadApplet4 applet = applet();
    // setValue alone notifies no listener, so the event is dispatched by hand. Value 45 must give
    // 0.55, and 90 must give 1.6.
    applet.sbAlfa.setValue(45);
    applet.sbAlfa.dispatchEvent(new AdjustmentEvent(applet.sbAlfa,
        AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 45));
    assertEquals("0.55", applet.textAlfa.getText());
    assertEquals("0.4", applet.textTemperatura.getText());
    applet.sbTemperatura.setValue(90);
    applet.sbTemperatura.dispatchEvent(new AdjustmentEvent(applet.sbTemperatura,
        AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 90));
    assertEquals("1.6", applet.textTemperatura.getText());
    assertEquals("0.55", applet.textAlfa.getText());
  }

  @Test
  public void validaDouble() {
    EstabilidadApplet4 applet = applet();
    // The field's first focus listener is called directly, so no real keyboard focus is needed.
    FocusListener valida = applet.textAlfa.getFocusListeners()[0];
    valida.focusGained(new FocusEvent(applet.textAlfa, FocusEvent.FOCUS_GAINED));
    // Empty text makes Double.valueOf throw, so the 0.2 saved at focusGained comes back. The valid
    // 0.35 is kept.
    applet.textAlfa.setText("");
    valida.focusLost(new FocusEvent(applet.textAlfa, FocusEvent.FOCUS_LOST));
    assertEquals("0.2", applet.textAlfa.getText());
    applet.textAlfa.setText("0.35");
    valida.focusLost(new FocusEvent(applet.textAlfa, FocusEvent.FOCUS_LOST));
    assertEquals("0.35", applet.textAlfa.getText());
  }
}
