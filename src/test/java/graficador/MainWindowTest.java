package graficador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Test;

/**
 * Arranca el programa como lo hace un usuario: con intermedia.txt en el directorio de trabajo
 * (target/prueba, ver pom.xml).
 */
public class MainWindowTest {

	// S(A,B); A reemplaza la hoja izq; B la primera hoja B (der de A); el segundo B salta el nodo
	// interno B y reemplaza la hoja der de S; X no coincide con ninguna hoja y se descarta.
	private static final String ENTRADA = "padre\thijoIzq\thijoDer\nS\tA\tB\nA\tC\tB\nB\tD\tE\nB\tF\tG\nX\tY\tZ\n";

	private final File archivo = new File("intermedia.txt");
	/** Lo que el arranque imprimio por consola (salida y errores). */
	private final ByteArrayOutputStream consola = new ByteArrayOutputStream();

	@After
	public void cerrarVentanas() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	@Test
	public void mainAbreLaVentana() throws Exception {
		Files.writeString(archivo.toPath(), ENTRADA);
		JFrame frame = arrancar(() -> MainWindow.main(new String[0]));
		assertTrue(frame.isVisible());
		assertEquals("Arbol de parsing ascendente", frame.getTitle());
		assertEquals(1280, frame.getWidth());
		assertEquals(800, frame.getHeight());
		assertFalse(frame.isResizable());
	}

	@Test
	public void muestraElArbolEnOrden() throws Exception {
		Files.writeString(archivo.toPath(), ENTRADA);
		arrancar(MainWindow::new);
		String salida = consola.toString();
		String arbol = salida.substring(salida.indexOf("MOSTRANDO ARBOL") + "MOSTRANDO ARBOL".length());
		assertArrayEquals(new String[] { "C", "A", "D", "B", "E", "S", "F", "B", "G" }, arbol.trim().split("\\s+"));
	}

	@Test
	public void dibujaCadaNodoDondeLoUbicaElArbol() throws Exception {
		Files.writeString(archivo.toPath(), ENTRADA);
		BufferedImage img = pintar(arrancar(MainWindow::new));
		int[][] nodos = { { 500, 30 }, { 350, 90 }, { 650, 90 }, { 260, 150 }, { 350, 150 }, { 350, 210 },
				{ 440, 210 }, { 650, 150 }, { 740, 150 } };
		for (int[] n : nodos) {
			// Bordes izquierdo y derecho de la elipse de 80x40
			assertTrue(Arrays.toString(n), pintado(img, n[0], n[1] + 20));
			assertTrue(Arrays.toString(n), pintado(img, n[0] + 80, n[1] + 20));
		}
		// Donde no hay nodo: el de la linea descartada y uno bajo la hoja F
		assertFalse(pintado(img, 777, 797));
		assertFalse(pintado(img, 650, 230));
	}

	@Test
	public void sinArchivoImprimeElErrorYNoDibujaNada() throws Exception {
		archivo.delete();
		JFrame frame = arrancar(MainWindow::new);
		assertTrue(consola.toString(), consola.toString().contains("java.io.FileNotFoundException: intermedia.txt"));
		BufferedImage img = pintar(frame);
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				assertEquals(0, img.getRGB(x, y));
	}

	/** Corre el arranque en el hilo de eventos y devuelve la ventana nueva que creo. */
	private JFrame arrancar(Runnable arranque) throws Exception {
		List<Frame> antes = Arrays.asList(Frame.getFrames());
		PrintStream out = System.out, err = System.err;
		System.setOut(new PrintStream(consola, true));
		System.setErr(new PrintStream(consola, true));
		try {
			EventQueue.invokeAndWait(arranque);
			EventQueue.invokeAndWait(() -> {}); // main crea la ventana con invokeLater
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		for (Frame f : Frame.getFrames())
			if (!antes.contains(f))
				return (JFrame) f;
		throw new AssertionError("no se creo ninguna ventana");
	}

	/** Pinta el panel Graficos de la ventana en una imagen transparente. */
	private static BufferedImage pintar(JFrame frame) {
		JScrollPane scroll = (JScrollPane) frame.getContentPane().getComponent(0);
		Graficos panel = (Graficos) scroll.getViewport().getView();
		BufferedImage img = new BufferedImage(1280, 800, BufferedImage.TYPE_INT_ARGB);
		panel.paint(img.createGraphics());
		return img;
	}

	private static boolean pintado(BufferedImage img, int x, int y) {
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				if (img.getRGB(x + dx, y + dy) != 0)
					return true;
		return false;
	}
}
