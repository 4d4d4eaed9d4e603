/*
 * Puts a text field's earlier text back when focus leaves it holding text that Double.valueOf
 * rejects, using the text saved when the field gained focus.
 */
package estabilidad4;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

//Escuchador de los text: si el texto no es un número se recupera el anterior
class ValidaDouble extends FocusAdapter {
  String anterior;

  public void focusGained(FocusEvent e) {
    anterior = ((TextField) e.getSource()).getText();
  }

  public void focusLost(FocusEvent e) {
    TextField texto = (TextField) e.getSource();
    try {
      // Double.valueOf also accepts strings such as NaN, Infinity or 1d, so these are kept.
      Double.valueOf(texto.getText());
    }
    catch(NumberFormatException ex) {
      texto.setText(anterior);
    }
  }
}
