/*
 * Draws a binary tree of Nodo objects on a Swing panel, starting from the first node in its list
 * and recursing through the children. Each node becomes an 80x40 ellipse at its own coordinates,
 * with its label centered inside and straight lines to its children. inicializarArray must run
 * before agregarNodo or paint, because the list starts out null.
 */
package graficador;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;

import javax.swing.JPanel;

public class Graficos extends JPanel {

	private ArrayList<Nodo> nodos;

	
	public Graficos() {
		repaint();
	}
	
	public void inicializarArray(){
		nodos = new ArrayList<Nodo>();
	}
    
    public void agregarNodo(Nodo n) {
    	nodos.add(n);
    }
    
    public void removerNodo(Nodo n){
    	nodos.remove(n);
    }

	public void paint(Graphics g) {

        Graphics2D g2 = (Graphics2D) g;
    	
        g2.setFont(new Font("TimesRoman", Font.BOLD, 14));  
        
        // Only index 0 is drawn. Any other node in the list appears only if it can be reached as a
        // descendant of that node.
        if(!nodos.isEmpty()){
            dibujarRecursiva(g2,nodos.get(0));
        }
    }
	
	private void dibujarRecursiva(Graphics2D g2,Nodo n){
		if(n!=null){
			// For a node at (500,30), the ellipse spans x 500–580 and y 30–70, and the label's
			// baseline sits at y 50.
			int ancho=80,alto=40;
			g2.draw(new Ellipse2D.Double(n.getX(), n.getY(), ancho, alto)); 

			// Text x moves left by half the label's pixel width, so the label is centered.
			g2.drawChars(n.getInfo().toCharArray(), 0, n.getInfo().length(), n.getX()+ancho/2-g2.getFontMetrics().stringWidth(n.getInfo())/2, n.getY()+alto/2);
			
			if(n.getHijoIzq()!=null){
				// Each edge runs from the parent's bottom center to the child's top center.
				g2.draw(new Line2D.Double(n.getX()+ancho/2, n.getY()+alto, n.getHijoIzq().getX()+ancho/2, n.getHijoIzq().getY()));
			}
			
			if(n.getHijoDer()!=null){
				g2.draw(new Line2D.Double(n.getX()+ancho/2, n.getY()+alto ,n.getHijoDer().getX()+ancho/2 ,  n.getHijoDer().getY()));
			}
			
			dibujarRecursiva(g2, n.getHijoIzq());
			dibujarRecursiva(g2,n.getHijoDer());
		}
	}
	
}
