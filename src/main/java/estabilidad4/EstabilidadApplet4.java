/*
 * An applet that lays out an AWT control strip below a MiCanvas, which fills the centre. The strip
 * holds an alfa field, a temperature field, a horizontal scrollbar under each field, and a Calcula
 * button. Both scrollbars share one Barra adjustment listener, and both fields share one
 * ValidaDouble focus listener. The adjustment methods here turn a scrollbar position into rounded
 * text in the matching field. Calcula parses both fields and passes them to the canvas, which
 * solves for a new angle and repaints. init must run before any event, because the canvas is
 * created in jbInit.
 */
package estabilidad4;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;

public class EstabilidadApplet4 extends Applet {
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  Panel bevelPanel3 = new Panel();
  Label label1 = new Label();
  TextField textAlfa = new TextField();
  Button btnCalcula = new Button();
  BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Stays null until jbInit runs; button presses call setNuevo on it.
   */
  MiCanvas canvas;
  Scrollbar sbAlfa = new Scrollbar();
  Panel bevelPanel7 = new Panel();
  BorderLayout borderLayout3 = new BorderLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  CheckboxGroup grupo = new CheckboxGroup();
  Panel bevelPanel4 = new Panel();
  Panel bevelPanel8 = new Panel();
  Label label2 = new Label();
  TextField textTemperatura = new TextField();
  Scrollbar sbTemperatura = new Scrollbar();
  FlowLayout flowLayout4 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();

  //Construir la aplicación
  public EstabilidadApplet4() {
  }

  //Inicializar el applet
  public void init() {
    try {
      // If jbInit throws, for example on a missing or non-numeric WIDTH, the trace is printed and
      // the applet keeps whatever was built before the failure.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  //Inicialización de los componentes
  private void jbInit() throws Exception{
       // Integer.parseInt throws if the WIDTH or HEIGHT parameter is absent or not an integer, so
       // sizing and every later layout step are skipped.
       int ancho = Integer.parseInt(this.getParameter(
                                                 "WIDTH"));
       int alto = Integer.parseInt(this.getParameter(
                                                 "HEIGHT"));
       this.setSize(new Dimension(ancho, alto));
    canvas = new MiCanvas();
    bevelPanel1.setLayout(borderLayout5);
    bevelPanel2.setLayout(flowLayout2);
    bevelPanel1.setBackground(Color.lightGray);
    bevelPanel3.setBackground(Color.gray);
    bevelPanel3.setLayout(flowLayout1);
    label1.setText("Alfa");
    //Ponemos un listener (escuchador a los scrollbar)
    Barra barra = new Barra(this);
    sbAlfa.addAdjustmentListener(barra);
    sbTemperatura.addAdjustmentListener(barra);
    //Ponemos un listener a los text
    ValidaDouble valDouble = new ValidaDouble();
    textAlfa.addFocusListener(valDouble);
    textTemperatura.addFocusListener(valDouble);
    textAlfa.setText("0.2");
    textAlfa.setColumns(3);
    btnCalcula.setLabel("Calcula");
    //Escuchador del botón calcula
    btnCalcula.addActionListener(new CalculaListener());
    flowLayout1.setVgap(10);
    // The default Scrollbar range is 0 to 100 with a visible amount of 10, so values run from 0 to
    // 90. Position 10 maps to 0.1+0.9*10/90 = 0.2, matching the initial alfa text.
    sbAlfa.setValue(10);
    bevelPanel4.setLayout(borderLayout1);
    bevelPanel8.setLayout(flowLayout4);
    label2.setText("Temperatura");
    textTemperatura.setText("0.4");
    // Position 18 maps to 0.1+1.5*18/90 = 0.4, matching the initial temperature text.
    sbTemperatura.setValue(18);
    sbTemperatura.setOrientation(Scrollbar.HORIZONTAL);
    flowLayout4.setAlignment(FlowLayout.RIGHT);
    flowLayout4.setVgap(1);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(1);
    bevelPanel7.setLayout(borderLayout3);
    sbAlfa.setOrientation(Scrollbar.HORIZONTAL);
    this.setLayout(borderLayout2);
    this.add(bevelPanel1, BorderLayout.SOUTH);
    this.add(canvas, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel3, BorderLayout.EAST);
    bevelPanel3.add(btnCalcula, null);
    bevelPanel1.add(bevelPanel7, BorderLayout.WEST);
    bevelPanel7.add(sbAlfa, BorderLayout.SOUTH);
    bevelPanel7.add(bevelPanel2, BorderLayout.WEST);
    bevelPanel2.add(label1, null);
    bevelPanel2.add(textAlfa, null);
    bevelPanel1.add(bevelPanel4, BorderLayout.CENTER);
    bevelPanel4.add(bevelPanel8, BorderLayout.CENTER);
    bevelPanel8.add(label2, null);
    bevelPanel8.add(textTemperatura, null);
    bevelPanel4.add(sbTemperatura, BorderLayout.SOUTH);
  }
  //¿Qué hacemos una vez pulsado el botón?
  //El escuchador del ActionListener
  class CalculaListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      btnCalcula_actionPerformed(e);
    }
  }
  void btnCalcula_actionPerformed(ActionEvent e) {
    //Obtenemos los dos valores.
    double alfa = Double.valueOf(textAlfa.getText()).doubleValue();
    double t = Double.valueOf(textTemperatura.getText()).doubleValue();
    // Stores both values, reruns the bisection on (1, -0.01) to get the new angle, then repaints.
    canvas.setNuevo(alfa, t);
  }
  //Nombre y autor del applet
  public String getAppletInfo() {
    return "(C) Autor Ejemplo. Universidad Ejemplo (Pa\u00eds Ejemplo)";
  }

  void sbAlfa_adjustmentValueChanged(AdjustmentEvent e) {
    // Maps scrollbar positions 0..90 linearly onto 0.1..1.0; for example, 45 gives 0.55.
    double valor=0.1+0.9*sbAlfa.getValue()/90;
    // Rounds to two decimals by scaling by 100, rounding, and dividing back.
    textAlfa.setText(String.valueOf(
                         (double)Math.round(valor * 100) / 100));
  }

  void sbTemperatura_adjustmentValueChanged(AdjustmentEvent e) {
    // Maps positions 0..90 onto 0.1..1.6; for example, 90 gives 1.6.
    double valor=0.1+1.5*sbTemperatura.getValue()/90;
    textTemperatura.setText(String.valueOf(
                                (double)Math.round(valor * 100) / 100));
  }

}
