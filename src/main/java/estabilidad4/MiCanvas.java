package estabilidad4;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

public class MiCanvas extends Canvas {
  int wAncho,wAlto;
  int cAlto,cAncho;
  int orgXX,orgYY;
  double escalaXX,escalaYY;
  /**
   * Initial state, drawn until the first setNuevo call.
   */
  double alfa=0.2, t=0.1;
  double angulo=Math.PI/6;
  Polygon pol1=new Polygon();
  final double CERO=1.e-10;
  final double ERROR=0.001;
  final int MAXITER=200;
  Image imag;
  Graphics gBuffer;
  Dimension dim;

  public MiCanvas() {
    setBackground(Color.white);
  }

  /**
   * Recomputes the pixel layout from the current size and font. Only paint calls it; update reuses
   * the values left by the last paint.
   */
  void origenEscalas(Graphics g) {
    wAncho=getSize().width; //Anchura y altura de la "ventana"
    wAlto=getSize().height;
    cAlto=g.getFontMetrics().getHeight(); //Datos sobre el texto de los números
    cAncho=g.getFontMetrics().stringWidth("0");
    orgYY=wAlto/2;
    // Ep of ±0.2 reaches the top and bottom edges: height 400 gives orgYY 200 and 1000 pixels per
    // unit.
    escalaYY=orgYY/0.2;
    escalaXX=wAncho/2/2.;
    // escalaXX is a quarter of the width and the origin sits three quarters across, so x from -1
    // to 1 fills the right half; width 600 gives escalaXX 150 and orgXX 450.
    orgXX=wAncho/2+(int)(1*escalaXX);
  }

  void setNuevo(double alfa,double t) {
    this.alfa=alfa;
    this.t=t;
    // The root of f is searched between 1 and -0.01; a result of 1000 means the bisection reached
    // MAXITER without meeting either test.
    angulo=puntoMedio(1,-0.01);
    repaint();
  }

  double puntoMedio(double a,double b) {
/*Encontramos por el método de la bisección o punto medio la solución
de la ecuación f(x)=0 en el intervalo (a,b).*/
    int iter=0;
    double ym,m;
/*El test de terminación es doble. El primero es por la cota del error
cercano al punto medio(función próxima a cero) y el segundo por la cota
del error en x (intervalo muy pequeño)*/
    do {
      m=(a+b)/2;
      ym=f(m);
      if (Math.abs(ym) < CERO||Math.abs((a-b)/m) < ERROR)
          break;
      if (f(a)*ym<0)
          b=m;
      else
          a=m;
    } while(++iter<MAXITER);
    if (iter==MAXITER)
      return 1000;
    else
      return m;
  }

/*Definimos la función cuyo cero hay que encontrar: la condición de
equilibrio del potencial*/
  double f(double x) {
    // f is minus the derivative of ePotencial, so its zeros are the equilibrium points; f(0)=0 for
    // any alfa and t. It has no value at x=1 or x=-alfa.
    return 2*Math.sin(x)-t*x*(1+alfa)/((1-x)*(alfa+x));
  }

/*Dibujamos el dispositivo*/
  void dispositivo(Graphics g) {
    int x1,y1,x2,y2,ang;
    // This radius makes r*sin(1)=wAncho/4, so a point 1 radian from vertical lies wAncho/4 from
    // the center; width 600 gives r=178.
    int r=(int)(wAncho/(4.*Math.sin(1.)));
    //Primero el arco de la izquierda en turquesa
    //y luego el de la derecha en rosa
    g.setColor(Color.cyan);//ang = angulo en grados.
    ang=(int)(Math.round(angulo*180/Math.PI));
    // AWT angles are in degrees, counterclockwise from 3 o'clock. 57.3 turns alfa from radians to
    // degrees, so this wedge runs from the current angle to alfa radians left of vertical.
    g.fillArc(wAncho/4-r,cAlto,2*r,2*r,90-ang,
            (int)(57.3*alfa+ang));
    g.setColor(Color.pink);
    // The extent ends at 32+57-ang+1 = 90-ang, where the cyan wedge starts.
    g.fillArc(wAncho/4-r,cAlto,2*r,2*r,32,57-ang+1);
    //El corte interior. En este caso ponemos cuatro arcos de circunferencia: dos en color de fondo y dos trazados en negro.
    g.setColor(getBackground());
    // The inner radius is 2*cAlto smaller and its box starts 2*cAlto lower, so both circles share
    // the center (wAncho/4, cAlto+r).
    r=(int)(wAncho/(4.*Math.sin(1.))-2*cAlto);
    g.fillArc(wAncho/4-r,3*cAlto,
              2*r,2*r,90-ang,
              (int)(57.3*alfa+ang)+1);
    g.fillArc(wAncho/4-r,3*cAlto,2*r,2*r,31,57-ang+2);
    g.setColor(Color.black);
    g.drawArc(wAncho/4-r,3*cAlto,
              2*r,2*r,90-ang,
              (int)(57.3*alfa+ang));
    g.drawArc(wAncho/4-r,3*cAlto,2*r,2*r,32,57-ang+1);
    r=(int)(wAncho/(4.*Math.sin(1.)));
    g.drawArc(wAncho/4-r,cAlto,2*r,2*r,90-ang,
              (int)(57.3*alfa+ang));
    g.drawArc(wAncho/4-r,cAlto,2*r,2*r,32,57-ang+1);
    //Se dibujan las líneas del dispositivo.
    x1=wAncho/4-(int)((wAncho*Math.sin(alfa))/(4.*Math.sin(1.)));
    y1=r+cAlto-(int)((wAncho*Math.cos(alfa))/(4.*Math.sin(1.)));
    x2=wAncho/4-(int)((wAncho/(4.*Math.sin(1.))-2*cAlto)*Math.sin(alfa));
    y2=r+cAlto-(int)((wAncho/(4.*Math.sin(1.))-2*cAlto)*Math.cos(alfa));
    g.drawLine(x1,y1,x2,y2);
    x1=wAncho/4+(int)((wAncho*Math.sin(1))/(4.*Math.sin(1.)));
    y1=r+cAlto-(int)((wAncho*Math.cos(1))/(4.*Math.sin(1.)));
    x2=wAncho/4+(int)((wAncho/(4.*Math.sin(1.))-2*cAlto)*Math.sin(1));
    y2=r+cAlto-(int)((wAncho/(4.*Math.sin(1.))-2*cAlto)*Math.cos(1));
    g.drawLine(x1,y1,x2,y2);
    x1=wAncho/4+(int)((wAncho*Math.sin(angulo))/(4.*Math.sin(1.)));
    y1=r+cAlto-(int)((wAncho*Math.cos(angulo))/(4.*Math.sin(1.)));
    x2=wAncho/4+(int)((wAncho/(4.*Math.sin(1.))-2*cAlto)*Math.sin(angulo));
    y2=r+cAlto-(int)((wAncho/(4.*Math.sin(1.))-2*cAlto)*Math.cos(angulo));
    g.drawLine(x1,y1,x2,y2);
    g.drawLine(wAncho/4,cAlto+r,wAncho/4,3*cAlto);
    g.drawLine(wAncho/4,cAlto+r,x2,y2);
  }

/*Dibujamos la función del potencial, empezando cerca de -alfa.*/
  void potencial(Graphics g) {
    double x,y;
    int i,y1,x1;
    Font oldFont,fuente;
    g.setColor(Color.black);
    //Escribimos la escala de las X en el lado derecho
    g.drawLine(wAncho/2,orgYY,wAncho,orgYY);
    g.drawString("X",wAncho-cAncho,orgYY-2);
    for(i=-10;i<=10;i+=2) {
      x1=orgXX+(int)((i*escalaXX)/10);
      g.drawLine(x1,orgYY+cAncho,x1,orgYY);
      String str=String.valueOf((double)(i)/10);
      g.drawString(str,x1-g.getFontMetrics().stringWidth(str)/2, orgYY+cAlto+cAncho);
      x1=orgXX+(int)(((i+1)*escalaXX)/10);
      g.drawLine(x1,orgYY+cAncho,x1,orgYY);
    }
    //Escribimos la escala del eje Y
    g.drawLine(orgXX,0,orgXX,wAlto);
    g.drawString("Ep",orgXX+cAncho,cAlto);
    for(i=-2;i<=2;i++) {
      y1=orgYY-(int)((escalaYY*i)/10);
      String str=String.valueOf((double)(i)/10);
      g.drawLine(orgXX,y1,orgXX-cAncho,y1);
      g.drawString(str,orgXX-g.getFontMetrics().stringWidth(str)-cAncho, y1+cAlto/2);
    }
    //Dibujamos la función línea
    g.setColor(Color.blue);
    // The polygon is reused between paints; clearing npoints drops the previous curve.
    pol1.npoints=0;
    // Starts past -alfa and stops before 1, where the logarithms in ePotencial have no value;
    // points above 0.3 are left out.
    for(x=-alfa+0.02;x<1;x+=0.02) {
      y=ePotencial(x);
      if (y>0.3)
        continue;
      x1=orgXX+(int)(x*escalaXX);
      y1=orgYY-(int)(y*escalaYY);
      pol1.addPoint(x1,y1);
    }
    g.drawPolyline(pol1.xpoints,pol1.ypoints,pol1.npoints);
    //Marcamos el punto solución, buscamos la ordenada
    //en la función potencial
    y1=orgYY-(int)(ePotencial(angulo)*escalaYY);
    x1=orgXX+(int)(angulo*escalaXX);
    //Ponemos el número y dibujamos una flecha hacia el punto solución
    g.setColor(Color.black);
    String str=String.valueOf((double)Math.round(angulo*100)/100);
    g.drawString(str,x1-g.getFontMetrics().stringWidth(str)/2,
                 orgYY-4);
    int y2=y1;
    //Como la función cambia de valor de signo dibujamos en un sentido
    //u otro la flecha. Recordad que las coordenadas pixeles van invertidas
    if (y1<orgYY) {
      do {
        g.drawLine(x1, y2, x1, y2+cAncho/2);
        y2+=cAncho;
      }
      while (y2<orgYY);
    }
    else {
      do {
        g.drawLine(x1, y2, x1, y2-cAncho/2);
        y2-=cAncho;
      }
      while (y2>orgYY);
    }
    oldFont=g.getFont();
    fuente=new Font("Times",Font.BOLD,14);
    g.setFont(fuente);
    str=String.valueOf(
            (double)Math.round(angulo*1800/Math.PI)/10);
    g.drawString("ángulo: ".concat(str),cAncho,wAlto-2*cAlto);
    g.setFont(oldFont);
  }

/*Energía potencial en función de x.*/
  double ePotencial(double x) {
    // Ep(0)=0 for any alfa and t; defined only for -alfa<x<1.
    return -2*(1.-Math.cos(x))-t*(Math.log(1.-x)+alfa*Math.log(1.+x/alfa));
  }

  /**
   * Draws the device and the potential curve, as update does.
   */
  public void paint(Graphics g) {
    origenEscalas(g);
    dispositivo(g);
    potencial(g);
  }

/*Vamos a mejorar el resultado del parpadeo utilizando una superficie
de dibujo en la memoria. Habrá que definir tres atributos globales
(imag,gBuffer,dim)*/
  public void update(Graphics g) {
    Dimension d = getSize();

    // A new buffer is made on first use or after a resize; testing gBuffer first keeps dim from
    // being read while null.
    if ((gBuffer == null) ||
        (d.width != dim.width) ||
        (d.height != dim.height)) {

      dim = d;
      imag = createImage(d.width, d.height);   //Crea el Buffer
      gBuffer = imag.getGraphics();   //Asocia el Buffer.

    }

    // The buffer is reused, so it is cleared each time.
    gBuffer.setColor(getBackground());
    gBuffer.fillRect(0, 0, d.width, d.height);

    dispositivo(gBuffer);
    potencial(gBuffer);

/*Transferimos la imagen a g.*/
    g.drawImage(imag, 0, 0, null);
  }
}
