/*
 * Holds a binary tree node: a text label, a pixel position, left and right children, and an
 * integer flag that the tree search sets on the parent of a matched leaf. The builder creates
 * nodes, rewires their children and moves them by setting coordinates. The panel then reads
 * labels, positions and children to draw them.
 */
package graficador;

public class Nodo {
	
	private String info;
	private Nodo hijoIzquierdo,hijoDerecho;
	private Nodo padre;
	/**
	 * These are the top-left corner of the 80x40 box that Graficos draws for this node.
	 */
	private int x,y;
	private boolean izqReemplazado=false,derReemplazado=false;
	private int encontradoEn=0; 

	//Variable que me dice donde encontro el nodo que quiere agregar
	//Si es 0 entonces no lo encontro, si es 1 entonces lo encontro a la izquierda
	//Si es 2 entonces lo encontro a la derecha.
	
	
	public Nodo (String info,int x,int y){
		this.info=info;
		this.x=x;
		this.y=y;
		this.hijoDerecho=null;
		this.hijoIzquierdo=null;
	}
	
	public Nodo(String info, Nodo hijoIzq, Nodo hijoDer, int x, int y) {
		this.info = info;
		this.x = x;
		this.y = y;
		hijoIzquierdo = hijoIzq;
		hijoDerecho = hijoDer;
	}

	public void setX(int x){
		this.x=x;
	}
	
	public void setY(int y){
		this.y=y;
	}
	
	public int getX(){
		return this.x;
	}
	
	/**
	 * A node with only one child is not a leaf.
	 */
	public boolean esHoja(){
		if(this.hijoDerecho==null&&this.hijoIzquierdo==null){
			return true;
		}
		return false;
	}
	
	public int getY(){
		return this.y;
	}

	/**
	 * This overwrites any previous right child and does not set padre on the new child.
	 */
	public void agregarHijoDer(Nodo d) {
		this.hijoDerecho = d;
	}

	public void agregarHijoIzq(Nodo i) {
		this.hijoIzquierdo = i;
	}

	public String getInfo() {
		return this.info;
	}

	public void setPadre(Nodo p) {
		this.padre = p;
	}

	public Nodo getPadre() {
		return padre;
	}

	public Nodo getHijoIzq() {
		return hijoIzquierdo;
	}

	public Nodo getHijoDer() {
		return hijoDerecho;
	}

	public String toString(){
		return this.info;
	}
	
	public void setDerReemplazado(){
		this.derReemplazado=true;
	}
	
	public boolean derReemplazado(){
		return this.derReemplazado;
	}
	
	public void setIzqReemplazado(){
		this.izqReemplazado=true;
	}
	
	public boolean izqReemplazado(){
		return this.izqReemplazado;
	}
	
	/**
	 * The value is only overwritten by a later match on this same node, so an earlier 1 or 2
	 * remains until then.
	 */
	public void setEncontradoEn(int a){
		this.encontradoEn=a;
	}
	
	public int getEncontradoEn(){
		return this.encontradoEn;
	}
	
}
