/*
 * Lays out a graph's nodes in the plane by a force-directed method: each step adds pairwise
 * repulsion between nodes and spring attraction along edges into a per-node displacement array,
 * then moves each node along that vector by at most the current temperature and pulls it back
 * inside a circle of radius xdimHalf. setGraph must run before init or any stepping, since it
 * caches the node and edge arrays and sizes disp to match. Separate temperature functions drive
 * normal layout (iterate), animation (animate) and single-node placement (prePositioning), while
 * animatePersTemp moves nodes by their own temperatures. Setters that change forces reheat the
 * layout through setTempToMax.
 */
package client.frontend.graphLayout;

import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graphLayout.temperatureFunctions.linearTempDecayFunc;
import client.frontend.graphLayout.temperatureFunctions.temperatureFunction;

import java.util.Random;

/*
 * The Fruchterman Reingold Graph Layout Algorithm implementation
 */

public class FRLayout extends GraphLayout {

	//general stuff
	boolean graphInit = false; //defines if a graph is initialized properly
	/**
	 * Indexes into the second dimension of disp and the scratch vectors w and localDisp; Z slots
	 * are only ever zeroed, never used in the force sums.
	 */
	static final int X = 0;
	static final int Y = 1;
	static final int Z = 2;

	//variables that can be modified by Slider
	int optDist;
	/**
	 * Pairs farther apart than this get no repulsion unless repulsionRadiusOff is set or, in the
	 * whole-graph passes, both nodes share a group.
	 */
	int repulsionRadius = 200;
	boolean repulsionRadiusOff = false;
	/**
	 * When true, each edge's attraction is multiplied by that edge's own attraction strength.
	 */
	boolean proportionalEdgeAttractionStrength; // edge attraction instead of static edge attraction factor.


	/**
	 * Only xdimHalf serves as the radius that keeps nodes in bounds; ydim and ydimHalf only set
	 * the range of the random start y.
	 */
	int xdim = 10000;
	int ydim = 10000;
	int zdim = 10000;
	
	int xdimHalf = xdim/2;
	int ydimHalf = ydim/2;
	int zdimHalf = zdim/2;
	

	
	// state flags of the layout
	boolean active;
	/**
	 * While true, init keeps current positions, and setFreezeLayout freezes all three temperature
	 * functions.
	 */
	boolean freezeLayout; // Do not position new nodes

	Graph gra;
	/**
	 * init stores each node's array position as its index; the attraction passes address disp by
	 * the edges' start and end node indexes, so those must equal array positions.
	 */
	Node Nodes[]; 
	Edge Edges[]; 
	
	
	
	/**
	 * Displacement summed for one step, indexed [node][X|Y|Z]; each node's row is zeroed at the
	 * start of its repulsion pass.
	 */
	double disp[][];

	/**
	 * temp caps how far a node may move in one step; cutTemp is the smaller cap used during
	 * animation.
	 */
	double temp;
	double cutTemp;
	
	double coolingFactor = .01;
	double minTemp = 1;
	double maxTemp = 10;
	
	/**
	 * Step statistics: averageTension sums displacement lengths, averageChange sums capped moves
	 * (truncated into an int), and tensionChange holds the previous tension; only animatePersTemp
	 * turns these into averages and a difference.
	 */
	int averageChange;
	double averageTension;
	double tensionChange;
	
	double animateMaxTemp = 40;
	double animateMaxTempFactor = 0.0;
	double peposMaxTemp = 30;

	
	// use the linear temperature function, to apply the specified maximal Temp.
	temperatureFunction layoutTempFunc = new linearTempDecayFunc();
	temperatureFunction animateTempFunc = new linearTempDecayFunc();
	temperatureFunction preposTempFunc = new linearTempDecayFunc();
	
	/**
	 * While true, animatePersTemp raises animateMaxTempFactor; once the factor passes 1.0 it is
	 * lowered again.
	 */
	boolean animTempHill;

	
	/***************************
	Constructors
	 ***************************/
	
	//creates an empty FR Layout Object   
	public FRLayout() { 
		// initialOptimalNodeDist and initialMaxTemp are fields of GraphLayout, not of this class.
		super();
		
		initialOptimalNodeDist = 250;
		initialMaxTemp = 70;
		
		optDist = 100;
		
		active = true;
		
		proportionalEdgeAttractionStrength = true;

	}
	

	/****************************
	Setter and getter
	****************************/
	//assigns a new graph to the layout
	@Override
	public synchronized void setGraph(Graph g){  
		// Synchronized so a graph swap is not split by another synchronized caller; disp gets one
		// row per node, so setGraph must be called again if the node count changes.
		gra = g;

		
		Nodes = gra.getNodes();
		Edges = gra.getEdges();

		disp = new double[Nodes.length][3];
	
		graphInit = true;

	}
	
	@Override
	public void removeGraph() {
		
		// Cleared first so init, iterate and animate stop touching the arrays that are then set to
		// null.
		graphInit = false;

		gra = null;
		Nodes = null;
		Edges = null;

		disp = null;
		
	}
	/****************************
		 Layout methods
     ****************************/
	
	//initializes the position of the nodes. Immer wiederkehrende Prozedur bei ForceBased Modellen. 
	@Override
	public void init(){

		if(!graphInit){
			return;
		}
		//nichts tun wenn Layout "eingefroren" ist.
		active = true;
		if(freezeLayout)
			return;

		// Start positions are uniform in the square, e.g. with xdim 10000 x falls in [-5000,
		// 4999], so corner nodes lie outside the clamp circle until their first move.
		Random rand = new Random();

			temp = maxTemp;	   
			//Random positions of nodes	
			for(int i=0; i<Nodes.length; i++){	    	
				Nodes[i].setX(rand.nextInt(xdim) - xdimHalf);
				Nodes[i].setY(rand.nextInt(ydim) - ydimHalf);
				Nodes[i].setIndex(i);
			}
			
	}



	@Override
	public void setFreezeLayout(boolean b) {
		freezeLayout = b;
		
			layoutTempFunc.freeze(freezeLayout);
			animateTempFunc.freeze(freezeLayout);
			preposTempFunc.freeze(freezeLayout);

	}
	@Override
	public boolean getFreezeLayout(){
		 return freezeLayout;
	}


	/**
	 * Main iteration method of the algorithm
	 */
	@Override
	public void iterate(){

		// The temperature advances before the check, so the step that ends the schedule only sets
		// active to false and moves nothing.
		temp = layoutTempFunc.iterateTemperature(temp);
		if(layoutTempFunc.isActive() && graphInit){
			frIterate(false);
		} else {
			active = false;
		}
		
	}

	
	
	/**
	 * One force step over all nodes; with animation true, nodes whose author has more than one
	 * relation get a tighter move cap.
	 */
	public void frIterate(boolean animation){
		
		double [] w = new double[3];
		Random rand = new Random();
		
		//calculation of repulsion
		for(int i=0; i<Nodes.length; i++){
			disp[i][X] = 0;
			disp[i][Y] = 0;
			disp[i][Z] = 0;

			// Summed across all qualifying partners; setRepulsionFactor runs after each pair, so
			// the node ends up holding its total repulsion.
			double currNodeRepulsion = 0;
			for(int v=0; v<Nodes.length; v++){
				if((v!=i) && Nodes[i].isActiveOrInFadingMode() && Nodes[v].isActiveOrInFadingMode()){
					
					w[X] = (double) Nodes[i].getX()-Nodes[v].getX();
					w[Y] = (double) Nodes[i].getY()-Nodes[v].getY();
					
					//Pythagoras
					double length = Math.sqrt(w[X]*w[X]+w[Y]*w[Y]);
					// Same-group pairs always repel, whatever their distance.
					if(repulsionRadiusOff || (length < repulsionRadius) || (Nodes[i].getGroup() == Nodes[v].getGroup())){
						double repulsionFactor;
						if (length > 1) {
							// Repulsion falls off as optDist squared over distance, e.g. optDist
							// 100 at distance 50 gives 10000/50 = 200, at distance 200 gives 50.
							repulsionFactor = (optDist*optDist)/length; 
							disp[i][X] +=(w[X]/length)*repulsionFactor;
							disp[i][Y] +=(w[Y]/length)*repulsionFactor;
						} else {
							// nodes (almost) on top of each other: push in a random direction
							repulsionFactor = (optDist*optDist) / 1;
							// Nodes within distance 1 get no usable direction, so each axis gets
							// -1, 0 or +1 times optDist squared, pushing them apart along an axis
							// or diagonal (or not at all on that draw).
							disp[i][X] +=(rand.nextInt(3) - 1 )*repulsionFactor;
							disp[i][Y] +=(rand.nextInt(3) - 1 )*repulsionFactor;
						}
						currNodeRepulsion += repulsionFactor;
					}
					Nodes[i].setRepulsionFactor(currNodeRepulsion);

				}	    	

			}
		}

		//calculation of attraction
		for (int i = 0; i < Edges.length; i++) {
			// Attraction grows as length squared over optDist, e.g. an edge of length 200 with
			// optDist 100 pulls with 400; w points from end to start, so subtracting at the start
			// and adding at the end draws both nodes toward each other.
			if(Edges[i].isActiveOrInFadingMode()){
				w[X] = Edges[i].getStartNodeX() - Edges[i].getEndNodeX();
				w[Y] = Edges[i].getStartNodeY() - Edges[i].getEndNodeY();

				double length = Math.sqrt(w[X]*w[X]+w[Y]*w[Y]);

				double attarctionFactor;
				if(proportionalEdgeAttractionStrength){
					attarctionFactor = ( length * length *  Edges[i].getAttractionStrength()) / optDist;
				} else {
					attarctionFactor = ( length * length) / optDist;
				}

				// A zero-length edge has no direction and is skipped to avoid dividing by zero.
				if(length > 0){
					//attraction on impact point of startnode
					disp[Edges[i].getStartNodeIndex()][X] -= (w[X]/length)*attarctionFactor; 
					disp[Edges[i].getStartNodeIndex()][Y] -= (w[Y]/length)*attarctionFactor;
					//attraction on impact point of endnode    
					disp[Edges[i].getEndNodeIndex()][X] += (w[X]/length)*attarctionFactor; 
					disp[Edges[i].getEndNodeIndex()][Y] += (w[Y]/length)*attarctionFactor;
				}

			}
		}


		// Keeps the previous step's total before the counters restart.
		tensionChange = averageTension;
		averageTension = 0;
		averageChange = 0;
		// apply the displacement vector to the node position
		for(int i = 0; i<Nodes.length; i++){
			if(Nodes[i].isActiveOrInFadingMode()){
				//calculate absulute size of displacement vector
				double length = Math.sqrt(disp[i][X]*disp[i][X]+disp[i][Y]*disp[i][Y]);
				if(length>0){
					averageTension += length;
					averageChange += Math.min(temp, length);


						if(length != 0){
						// Example: temp 40 and 4 relations cap the move at 10; with 10 relations
						// 40/10 = 4 is raised to the floor of 5.
						if(animation && Nodes[i].getNodeAuthor().getAmountOfRelations() > 1){
							
							cutTemp = temp / Nodes[i].getNodeAuthor().getAmountOfRelations();
							
							if(cutTemp < 5){
								cutTemp = 5;
							}
							
							
							// The unit displacement is scaled by the smaller of cap and length, so
							// a node never overshoots its own force; the int cast truncates toward
							// zero.
							Nodes[i].setX((int) (Nodes[i].getX() + (disp[i][X]/length)*Math.min(cutTemp,length)));
							Nodes[i].setY((int) (Nodes[i].getY() + (disp[i][Y]/length)*Math.min(cutTemp,length)));
						} else {
							Nodes[i].setX((int) (Nodes[i].getX() + (disp[i][X]/length)*Math.min(temp,length)));
							Nodes[i].setY((int) (Nodes[i].getY() + (disp[i][Y]/length)*Math.min(temp,length)));
						}
					}
				}

			}
			// keep the node inside the circular layout area
			int originDist = (int) Math.sqrt(Nodes[i].getX() * Nodes[i].getX() + Nodes[i].getY() * Nodes[i].getY());

			// Any node outside the circle, active or not, is scaled back onto it, e.g. (6000,
			// 8000) at distance 10000 with xdimHalf 5000 becomes (3000, 4000).
			if(originDist > xdimHalf){
				Nodes[i].setX(Nodes[i].getX() * xdimHalf / originDist);
				Nodes[i].setY(Nodes[i].getY() * xdimHalf / originDist);

			}
		}

	}
	

	@Override
	public void animate() {

		// Same step as iterate, driven by the animation temperature function and using the
		// per-author move cap.
		temp = animateTempFunc.iterateTemperature(temp);
		if(animateTempFunc.isActive() && graphInit){
			frIterate(true);
		} else {
			active = false;
		}
		
	}


	// shift a new node in the graph and positions it.
	@Override
	public void prePositioning(Node n) {
		
		// Moves only n, by one capped step, reading but not moving the other nodes; unlike iterate
		// it does not test graphInit, so setGraph must have run.
		temp = preposTempFunc.iterateTemperature(temp);
		if(!preposTempFunc.isActive()){
			active = false;
			return;
		}

		
		double [] w = new double[3];
		double [] localDisp = new double[3];

		Random rand = new Random();
		double repulsionFactor;
		
		//calculation of repulsion
				localDisp[X] = 0;
				localDisp[Y] = 0;
				localDisp[Z] = 0;


			for(int v=0; v<Nodes.length; v++){
				// The equals test keeps n from repelling itself; group membership does not widen
				// the radius here.
				if((Nodes[v].isActiveOrInFadingMode()) && !Nodes[v].equals(n)){
					
					w[X] = (double) n.getX()-Nodes[v].getX();
					w[Y] = (double) n.getY()-Nodes[v].getY();
					    		
					
					//Pythagoras
					double length = Math.sqrt(w[X]*w[X]+w[Y]*w[Y]);
					if(repulsionRadiusOff || (length < repulsionRadius)){
						
						if (length > 1) {
							repulsionFactor = (optDist*optDist)/length; 
							localDisp[X] +=(w[X]/length)*repulsionFactor;
							localDisp[Y] +=(w[Y]/length)*repulsionFactor;
						} else {
							repulsionFactor = (optDist*optDist) / 1;
							localDisp[X] +=(rand.nextInt(3) - 1 )*repulsionFactor;
							localDisp[Y] +=(rand.nextInt(3) - 1 )*repulsionFactor;
						}
					}

				}	    	

			}

		//calculation of attraction
		for(int i=0; i<n.getEdgeVector().size() ; i++) {
			if(((Edge)n.getEdgeVector().get(i)).isActiveOrInFadingMode()){
				w[X] = ((Edge)n.getEdgeVector().get(i)).getStartNodeX() - ((Edge)n.getEdgeVector().get(i)).getEndNodeX();
				w[Y] = ((Edge)n.getEdgeVector().get(i)).getStartNodeY() - ((Edge)n.getEdgeVector().get(i)).getEndNodeY();

				double length = Math.sqrt(w[X]*w[X]+w[Y]*w[Y]);

				double attarctionFactor;
				if(proportionalEdgeAttractionStrength){
					attarctionFactor = ( length * length *  ((Edge)n.getEdgeVector().get(i)).getAttractionStrength()) / optDist;
				} else {
					attarctionFactor = ( length * length ) / optDist;
				}
				if(length > 0){    			
					if(((Edge)n.getEdgeVector().get(i)).getStartNode().equals(n)){
						//attraction on impact point of startnode
						localDisp[X] -= (w[X]/length)*attarctionFactor;
						localDisp[Y] -= (w[Y]/length)*attarctionFactor;

					} else {
						//attraction on impact point of endnode
						localDisp[X] += (w[X]/length)*attarctionFactor;
						localDisp[Y] += (w[Y]/length)*attarctionFactor;
					}		
				}
			}

		}

		// apply the displacement vector to the node position
		double length = Math.sqrt(localDisp[X]*localDisp[X]+localDisp[Y]*localDisp[Y]);
		// Same capped move and circle clamp as in frIterate, applied to n alone.
		if(length>0){
			n.setX((int) (n.getX() + (localDisp[X]/length)*Math.min(temp,length)));
			n.setY((int) (n.getY() + (localDisp[Y]/length)*Math.min(temp,length)));
		}

		int originDist = (int) Math.sqrt(n.getX() * n.getX() + n.getY() * n.getY());

		if(originDist > xdimHalf){
			n.setX(n.getX() * xdimHalf / originDist);
			n.setY(n.getY() * xdimHalf / originDist);

		}
		
	}

	
	@Override
	public void animatePersTemp(){
		/*******
		 * personality Temperature
		 */
		double [] w = new double[3];
		
		// Runs while ramping up or while the factor is still positive; at 0.005 per call it takes
		// about 200 calls to pass 1.0 and about as many to fall back, after which the else branch
		// stops the layout and resets the factor.
		if(animTempHill || animateMaxTempFactor > 0.0 ){
			
			if(animTempHill){
				animateMaxTempFactor += 0.005;
				
				if(animateMaxTempFactor > 1.0)
					animTempHill = false;
			} else {
				animateMaxTempFactor -= 0.005; 
			}
	  
			  for(int i=0; i<Nodes.length; i++){	    	
				  
				  // Each node's temperature is set to its maximum on every call, so its personal
				  // maximum caps its move.
				  Nodes[i].setNodeTemp(Nodes[i].getNodeMaxTemp());
				  
					disp[i][X] = 0;
					disp[i][Y] = 0;
					disp[i][Z] = 0;
	
				  for(int v=0; v<Nodes.length; v++){
					  if((v!=i) && Nodes[i].isActiveOrInFadingMode() && Nodes[v].isActiveOrInFadingMode()){
	    			
						  w[X] = (double) Nodes[i].getX()-Nodes[v].getX();
						  w[Y] = (double) Nodes[i].getY()-Nodes[v].getY();
	    		
						  //Pythagoras
						  double length = Math.sqrt(w[X]*w[X]+w[Y]*w[Y]);
						  if(repulsionRadiusOff || (length < repulsionRadius) || (Nodes[i].getGroup() == Nodes[v].getGroup())){
						  
							  double repulsionFactor;
							  if (length > 1) {
								  repulsionFactor = (optDist*optDist)/length; 
							  } else {
								  repulsionFactor = (optDist*optDist) / 1;
							  }
	    			
							  // Unlike frIterate, coincident nodes get no random push here; they
							  // are simply left without repulsion from each other.
							  if (length > 0) {
								  disp[i][X] +=(w[X]/length)*repulsionFactor;
								  disp[i][Y] +=(w[Y]/length)*repulsionFactor;
							  }
						  }
	    		
					  }	    	
	  
				  }
			  }

			for(int i=0; i<Edges.length; i++){

				if(Edges[i].isActiveOrInFadingMode()){

					w[X] = Edges[i].getStartNodeX()-Edges[i].getEndNodeX();
					w[Y] = Edges[i].getStartNodeY()-Edges[i].getEndNodeY();

					double length = Math.sqrt(w[X]*w[X]+w[Y]*w[Y]);

					double attarctionFactor;
					if(proportionalEdgeAttractionStrength){
						attarctionFactor = ( length * length * Edges[i].getAttractionStrength()) / optDist;
					} else {
						attarctionFactor = ( length * length ) / optDist;
					}

					if(length > 0){
						//Attraction on impact point of startnode
						disp[Edges[i].getStartNodeIndex()][X] -= (w[X]/length)*attarctionFactor;
						disp[Edges[i].getStartNodeIndex()][Y] -= (w[Y]/length)*attarctionFactor;
						//attraction on impact point of endnode    
						disp[Edges[i].getEndNodeIndex()][X] += (w[X]/length)*attarctionFactor;
						disp[Edges[i].getEndNodeIndex()][Y] += (w[Y]/length)*attarctionFactor;
					}
				}
			}


			tensionChange = averageTension;
			averageTension = 0;
			averageChange = 0;
			
			
			// apply the displacement vector to the node position
			for(int i = 0; i<Nodes.length; i++){

				// Moves nodes that are active or, when the graph is in fading mode, every node,
				// rather than using isActiveOrInFadingMode.
				if(Nodes[i].isActive() || gra.getFadingMode()){
					//calculate absulute size of displacement vector
					double length = Math.sqrt(disp[i][X]*disp[i][X]+disp[i][Y]*disp[i][Y]);
					if(length>0){
						averageTension += length;
						averageChange += Math.min(Nodes[i].getNodeTemp(), length);
						
						
						
							if(length != 0){
								Nodes[i].setX((int) (Nodes[i].getX() + (disp[i][X]/length)* Math.min(Nodes[i].getNodeTemp() ,length)));
								Nodes[i].setY((int) (Nodes[i].getY() + (disp[i][Y]/length)* Math.min(Nodes[i].getNodeTemp() ,length)));
							}



					}
				}
					int originDist = (int) Math.sqrt(Nodes[i].getX() * Nodes[i].getX() + Nodes[i].getY() * Nodes[i].getY());

					if(originDist > xdimHalf){
						Nodes[i].setX(Nodes[i].getX() * xdimHalf / originDist);
						Nodes[i].setY(Nodes[i].getY() * xdimHalf / originDist);

					}

			}

			// Turns the sums into per-node averages and the stored previous tension into a change;
			// with no nodes the integer division throws ArithmeticException.
			averageTension /= Nodes.length;
			tensionChange = averageTension - tensionChange;
			averageChange /= Nodes.length;
		} else {
			active = false;
			animateMaxTempFactor = 0.0;
		}
		
	}
	
	/**
	 * Adds each active edge's attraction into disp, using the same formula and signs as the edge
	 * pass in frIterate.
	 */
	private void calcEdgeDisplacementVector(){
		double [] w = new double[3];
		for(int i=0; i<Edges.length; i++){

			if(Edges[i].isActiveOrInFadingMode()){

				w[X] = Edges[i].getStartNodeX()-Edges[i].getEndNodeX();
				w[Y] = Edges[i].getStartNodeY()-Edges[i].getEndNodeY();

				double length = Math.sqrt(w[X]*w[X]+w[Y]*w[Y]);

				double attarctionFactor;
				if(proportionalEdgeAttractionStrength){
					attarctionFactor = ( length * length * Edges[i].getAttractionStrength()) / optDist;
				} else {
					attarctionFactor = ( length * length ) / optDist;
				}

				//Attraction on impact point of startnode
				disp[Edges[i].getStartNodeIndex()][X] -= (w[X]/length)*attarctionFactor;
				disp[Edges[i].getStartNodeIndex()][Y] -= (w[Y]/length)*attarctionFactor;
				//attraction on impact point of endnode    
				disp[Edges[i].getEndNodeIndex()][X] += (w[X]/length)*attarctionFactor;
				disp[Edges[i].getEndNodeIndex()][Y] += (w[Y]/length)*attarctionFactor;
			}
		}
	}



	//******
	// getter setter

	@Override
	public String getLayoutName() {
		return "FRLayout";
	}

	//dimension of the layout area
	@Override
	public int getXdim() {
		return xdim;
	}
	@Override
	public int getYdim() {
		return ydim;
	}
	@Override
	public int getZdim() {
		return zdim;
	}

	/**
	 * Also moves the clamp radius and the upper bounds reported for optimal distance and repulsion
	 * radius.
	 */
	public void setXdim(int i) {
		xdim = i;
		xdimHalf = xdim/2;
	}
	public void setYdim(int i) {
		ydim = i;
		ydimHalf = ydim/2;

	}
	public void setZdim(int i) {
		zdim = i;
	}


	@Override
	public int getAverageChange(){
		return averageChange;
	}

	@Override
	public double getAverageTension(){
		return averageTension;
	}

	@Override
	public double getTensionChange(){
		return tensionChange;
	} 
	/**
	 * Returns the live array, not a copy, so callers see and change the layout's own displacement.
	 */
	public double[][] getDisp() {
		return disp;
	}

	@Override
	public double getMaxTemp(){
		return maxTemp;
	}
	@Override
	public double getMinTemp(){
		return minTemp;
	}
	public void setDisp(double[][] ds) {
		disp = ds;
	}
	/**
	 * Restarts the layout temperature function at maxTemp, whatever value d sets for temp.
	 */
	@Override
	public void setTemp(double d){
		temp = d;
		active = true;
		layoutTempFunc.setTempMax(maxTemp);
		layoutTempFunc.resetTempFunc();
	}
	@Override
	public void setTempToMax(){
		temp = maxTemp;
		active = true;
		layoutTempFunc.setTempMax(maxTemp);
		layoutTempFunc.resetTempFunc();
	}

	@Override
	public int getDimHalf(){
		return xdimHalf;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setOptimalNodeDistance(int i) {
		// Reheats so the new distance takes effect over a full cooling schedule.
		optDist = i;
		this.setTempToMax();
	}

	@Override
	public int getOptimalNodeDistanceMin() {
		return 10;
	}

	@Override
	public int getOptimalNodeDistanceMax() {
		// Example: xdim 10000 gives a maximum of 1100.
		return xdim/10 + 100;
	}

	@Override
	public int getOptimalNodeDistance() {
		return optDist;
	}

	@Override
	public boolean isProportionalEdgeAttractionStrength() {
		return proportionalEdgeAttractionStrength;
	}

	@Override
	public void setProportionalEdgeAttractionStrength(
			boolean proportionalEdgeAttractionStrength) {
		this.proportionalEdgeAttractionStrength = proportionalEdgeAttractionStrength;
		this.setTempToMax();
	}

	@Override
	public void setRepulsionRadiusOn(boolean b) {
		// Stored inverted because the force loops test repulsionRadiusOff.
		repulsionRadiusOff = !b;
		this.setTempToMax();
	}

	@Override
	public void setRepulsionRadius(int i) {
		repulsionRadius = i;
		this.setTempToMax();
	}

	@Override
	public int getRepulsionRadius() {
		return repulsionRadius;
	}

	@Override
	public int getRepulsionRadiusMax() {
		return xdim;
	}

	@Override
	public void setMaxTemp(int i) {
		// setTempToMax repeats the reset and also sets temp to the new maximum.
		maxTemp = i;
		active = true;
		layoutTempFunc.setTempMax(maxTemp);
		layoutTempFunc.resetTempFunc();
		setTempToMax();
	}

	@Override
	public void setCoolingFactor(int i){
		// The slider value is read in thousandths, e.g. 10 gives 0.01.
		coolingFactor = i/1000.0;
	}

	@Override
	public double getTemp() {
		return temp;
	}

	@Override
	public void setAnimateMaxTemp(int d) { 
		animateMaxTemp = d;
		animateTempFunc.setTempMax(animateMaxTemp);
		active = true;
	}

	@Override
	public void setAnimateTempToMax(boolean upHill) {
		// upHill starts the factor ramp in animatePersTemp.
		temp = animateMaxTemp;
		animTempHill = upHill;
		animateTempFunc.setTempMax(animateMaxTemp);
		animateTempFunc.resetTempFunc();
		active =  true;
		
	}

	@Override
	public void setPeposTempToMax() {
		temp = peposMaxTemp;
		preposTempFunc.setTempMax(peposMaxTemp);
		preposTempFunc.resetTempFunc();
		active = true;
	}

	@Override
	public void setAnimateTempFunc(temperatureFunction function) {
		// A replacement function adopts the current freeze state at once.
		this.animateTempFunc = function;
		animateTempFunc.freeze(freezeLayout);
	}

	@Override
	public void setLayoutTempFunc(temperatureFunction function) {
		this.layoutTempFunc = function;
		layoutTempFunc.freeze(freezeLayout);
	}
	
	public temperatureFunction getAnimateTempFunc(){
    	return animateTempFunc;
    }

	@Override
	public void setPreposTempFunc(temperatureFunction function) {
		this.preposTempFunc = function;
		preposTempFunc.freeze(freezeLayout);
	}

	@Override
	public void setPeposMaxTemp(double d) {
		// Only stored; it takes effect at the next setPeposTempToMax.
		peposMaxTemp = d;
	}

}
