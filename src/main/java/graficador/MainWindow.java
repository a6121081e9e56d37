package graficador;

import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class MainWindow {

	private JFrame frame;
	private Graficos g;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					MainWindow window = new MainWindow();
					window.frame.setVisible(true);
					window.frame.setResizable(false);
					window.frame.setTitle("Arbol de parsing ascendente");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public MainWindow() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setBounds(100, 100, 1280, 800);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(null);
		
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(0, 0, 5000, 5000);
		frame.getContentPane().add(scrollPane);
		g = new Graficos();
		scrollPane.setViewportView(g);
		
		// Resolved against the working directory. The file needs at least two lines, and every
		// line after the first needs three tab-separated fields, or an unchecked exception escapes
		// the IOException handler.
		File archivo = new File("intermedia.txt");
		dibujarArbol(archivo);
	}
	
	private void dibujarArbol(File archivo) {
		String linea;
		FileReader fr = null;
		g.inicializarArray();
		int incrementoY = 60;
		int incrementoX = 90;
		
		try {

			fr = new FileReader(archivo);
			BufferedReader br = new BufferedReader(fr);
			// The first line is skipped as a header.
			linea = br.readLine();
			linea = br.readLine(); // Primera linea es el nodo raiz
			String [] datos = linea.split("\t");
			// datos[0] es el nodo padre [1] es el hijo izq [2] es el hijo der
			
			Nodo raiz = new Nodo(datos[0],500,30);
			// The root sits at (500,30), with its children 150 px to each side and 60 px lower.
			Nodo hijoIzq = new Nodo(datos[1],raiz.getX()-150 , raiz.getY()+incrementoY);
			Nodo hijoDer = new Nodo(datos[2], raiz.getX()+150,raiz.getY()+incrementoY);
			raiz.agregarHijoDer(hijoDer);
			raiz.agregarHijoIzq(hijoIzq);
			
			System.out.println("Nodo raiz: "+hijoIzq + " " + raiz + " " + hijoDer);
			
			// Agrega el nodo raiz al grafico para que lo pueda pintar
			g.agregarNodo(raiz);
	        
			// Por cada linea que lee (Cada linea del archivo intermedia)
	        while ((linea=br.readLine())!=null){
	        	//Separa la linea donde encuentra un tab \t
	        	datos = linea.split("\t");
				// datos[0] es el nodo padre [1] es el hijo izq [2] es el hijo der
	        	Nodo n = new Nodo(datos[0],777,777); // coordenadas provisionales
	        	// These coordinates are replaced only when a match is found; an unmatched line is
	        	// dropped and never drawn.
	        	Nodo izq = new Nodo(datos[1],777,777);
	        	Nodo der = new Nodo(datos[2],777,777);
	        	n.agregarHijoIzq(izq);
	        	n.agregarHijoDer(der);
	        	System.out.println("A BUSCAR: " + n);
	        	// Busca la posicion donde deberia estar este nodo en el arbol
	        	Nodo posicion = buscarEnArbol(raiz, n);
	        	// Si encontro la posicion entonces entra
				if (posicion != null) {
					// Encontro el nodo a la izq y lo reemplaza por el nuevo
					if (posicion.getEncontradoEn() == 1) {
						
						System.out.println("Encontrado a la izq de: "+ posicion);
						
						// Se posiciona el nodo en el lugar que estaba el reemplazado
						n.setX(posicion.getHijoIzq().getX());
						n.setY(posicion.getHijoIzq().getY());
						
						// El hijo izq lo posiciona a la izquierda y abajo, al hijo derecho justo abajo
						n.getHijoIzq().setX(n.getX() - incrementoX);
						// Example: replacing a left leaf at (350,90) puts the new children at
						// (260,150) and (350,150).
						n.getHijoIzq().setY(n.getY() + incrementoY);
						
						n.getHijoDer().setX(n.getX());
						n.getHijoDer().setY(n.getY() + incrementoY);
						// The new node takes the matched leaf's place in the tree as well as its
						// position.
						posicion.agregarHijoIzq(n);						
					}
					// Encontro el nodo a la der y lo reemplaza por el nuevo
					if (posicion.getEncontradoEn() == 2) {
						
						System.out.println("Encontrado a la der de: "+ posicion);
						
						// Se posiciona el nodo en el lugar que estaba el reemplazado
						n.setX(posicion.getHijoDer().getX());
						n.setY(posicion.getHijoDer().getY());
						
						// El hijo izq lo posiciona justo abajo, al hijo derecho a la derecha y abajo
						n.getHijoIzq().setX(n.getX());
						n.getHijoIzq().setY(n.getY() + incrementoY);
						
						n.getHijoDer().setX(n.getX() + incrementoX);
						n.getHijoDer().setY(n.getY() + incrementoY);
						posicion.agregarHijoDer(n);
					}
				}
	        }
	        	        
	        
			br.close();
			
			// Una vez que dibuja el arbol lo repinta
			g.repaint();
			
			
			// Lo muestra por consola para ver si agrego bien los nodos
	        System.out.println("MOSTRANDO ARBOL\n");
			mostrarArbol(raiz);
			
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Cierra el archivo tambien cuando una excepcion salta el br.close()
			try {
				if (fr != null)
					fr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	
	// Muestra el arbol en orden (izq, nodo, der)
	private void mostrarArbol(Nodo n) {
		if(n!=null){
			mostrarArbol(n.getHijoIzq());
			System.out.println(n + " ");
			mostrarArbol(n.getHijoDer());
		}
	}
	
	/**
	 * Depth-first search, left before right. It returns the parent of the first leaf whose info
	 * equals b's, with encontradoEn set to 1 for left or 2 for right, or null if nothing matches.
	 * Only leaves can match; inner nodes with the same label are searched into, not replaced.
	 */
	private Nodo buscarEnArbol(Nodo n, Nodo b) {
		if (n != null) {
			Nodo ret = null;
			Nodo izq = n.getHijoIzq();
			Nodo der = n.getHijoDer();

			if (izq != null) {
				System.out.println("ENTRA A IZQ");
				if (izq.esHoja()) {
					if (izq.getInfo().equals(b.getInfo())) {
						n.setEncontradoEn(1);
						return n;
					}
				} else {
					ret = buscarEnArbol(izq, b);
					if (ret != null)
						return ret;
				}
			}

			if (der != null) {
				System.out.println("ENTRA A DER");
				if (der.esHoja()) {
					if (der.getInfo().equals(b.getInfo())) {
						n.setEncontradoEn(2);
						return n;
					}
				} else {
					ret = buscarEnArbol(der, b);
					if (ret != null)
						return ret;
				}

			}
		}
		return null;
	}
}
