// Stand-in for the applet host (a browser's Java plug-in or appletviewer), which these machines
// lack: it does the host's part and no more. Run with Java's single-file source launcher:
//   java -cp target/classes stubs/AppletViewer.java WIDTH=600 HEIGHT=450
// NAME=value arguments are the applet's parameters.

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("removal")
public class AppletViewer {
  public static void main(String[] args) throws Exception {
    Map<String, String> parametros = new HashMap<>();
    for (String arg : args) {
      int igual = arg.indexOf('=');
      parametros.put(arg.substring(0, igual), arg.substring(igual + 1));
    }
    Applet applet = (Applet) Class.forName("estabilidad4.EstabilidadApplet4")
        .getDeclaredConstructor().newInstance();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      // The document base, code base and applet context are null here, and resize requests are
      // ignored, unlike a real applet host, which gives the page's URLs and its context.
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String nombre) { return parametros.get(nombre); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int ancho, int alto) { }
    });
    Frame marco = new Frame(applet.getAppletInfo());
    marco.add(applet);
    applet.init();
    marco.addNotify();
    Insets bordes = marco.getInsets();
    marco.setSize(applet.getWidth() + bordes.left + bordes.right,
                  applet.getHeight() + bordes.top + bordes.bottom);
    marco.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    marco.setVisible(true);
    applet.start();
  }
}
