package client.frontend.graphLayout;

import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graphLayout.temperatureFunctions.linearTempDecayFunc;
import client.frontend.graphLayout.temperatureFunctions.temperatureFunction;

import java.util.Random;

/**
 * Fruchterman-Reingold force layout in the x/y plane. Each node is pushed apart by optDist²/d and
 * each edge pulls by d²/optDist, so a lone connected pair settles where the two forces balance, at
 * d = optDist. Each step moves a node at most the current temperature, and the temperature
 * functions cool that over time.
 */
public class AppletFRLayout extends GraphLayout {
	boolean graphInit = false;// set to true if graph is initated
								// and ready to layout
	static final int X = 0;

	static final int Y = 1;

	static final int Z = 2;

	int optDist;

	int repulsionRadius = 200;
	boolean repulsionRadiusOff= false;
	boolean proportionalEdgeAttractionStrength;

	int xdim= 10000;

	int ydim= 10000;
	
	int zdim= 10000;
	
	int xdimHalf= xdim/2;
	
	int ydimHalf = ydim/2;
	
	int zdimHalf = zdim/2;

	boolean active;
	boolean freezeLayout;

	Graph gra;

	Node[] Nodes;

	Edge[] Edges;

	double[][] disp;

	double temp;
	double cutTemp;
	double maxCutTemp = 5;
	
	double coolingFactor = 0.001;
	double minTemp = 1;
	double maxTemp= 100;
	int averageChange;
	double averageTension;
	double tensionChange;
	
	double animateMaxTemp = 40;
	double animateMaxTempFactor = 0;
	
	double peposMaxTemp = 30;

	temperatureFunction layoutTempFunc = new linearTempDecayFunc();
	temperatureFunction animateTempFunc = new linearTempDecayFunc();
	temperatureFunction preposTempFunc = new linearTempDecayFunc();
	
	boolean animTempHill;
	
	/**
	 * constructor
	 *
	 */
	public AppletFRLayout() {//Constructor
		initialOptimalNodeDist= 250;
		initialMaxTemp = 70;
		optDist = 100;
		active = true;
		proportionalEdgeAttractionStrength= true;
	}

	@Override
	public synchronized void setGraph(Graph g) {
		gra = g;
		Nodes = gra.getNodes();
		Edges = gra.getEdges();
		// One x/y/z displacement row per node. Rows line up with positions in Nodes, so the edge
		// start and end indices must refer to those positions.
		disp = new double[Nodes.length][3];
		graphInit = true;
		// set the optimal distance between two nodes to 1/3 of the radius
		optDist = (int) Math.sqrt((xdim * ydim * 0.7) / Nodes.length) / 3;
	}

	@Override
	public void removeGraph() {
		// erase all data
		graphInit = false;
		gra = null;
		Nodes = null;
		Edges = null;
		disp = null;
	}

	@Override
	public void init() {
		if (graphInit) {
			active = true;
			if (!freezeLayout) {
					// if graphlayout isn't frozen
					// then set all nodes to recompute their position
					// and initialize by placing all nodes randomly around
					// center
					Random rand = new Random();
					temp = maxTemp;
		
					// Each coordinate is uniform in [-dimHalf, dimHalf - 1], which gives
					// -5000..4999 with the default sizes.
					for (int i = 0; i < Nodes.length; i++) {
						Nodes[i].setX(rand.nextInt(xdim)-xdimHalf);
						Nodes[i].setY(rand.nextInt(ydim)-ydimHalf);
						Nodes[i].setIndex(i);
					}
			}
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
	public boolean getFreezeLayout() {
		return freezeLayout;
	}

	/**
	 * used when a graph is loaded to produce a nice layout at first sight
	 */
	public void preLayout() {
		// A new linear function is created here, so any earlier decay or freeze setting on
		// layoutTempFunc is dropped.
		layoutTempFunc = new linearTempDecayFunc();
		( (linearTempDecayFunc) layoutTempFunc).setDecay(0.9);
		// Three cooling stages: a fast decay from 300 down to 50, then from 70 down to 20, then a
		// slow decay from 30 down to 2. Each loop ends only once the temperature function brings
		// temp to or below its threshold.
		setMaxTemp(300);
		while (temp > 50) {
			System.out.println(" Max Temp: " + maxTemp);
			System.out.println(" Temp: " + temp);
			System.out.println(" Optimal Node distance: " + optDist);
			iterate();
		}

		( (linearTempDecayFunc) layoutTempFunc).setDecay(0.95);
		setMaxTemp(70);
		while (temp > 20) {
			System.out.println(" Max Temp: " + maxTemp);
			System.out.println(" Temp: " + temp);
			System.out.println(" Optimal Node distance: " + optDist);
			iterate();
		}
		
		( (linearTempDecayFunc) layoutTempFunc).setDecay(0.995);
		setMaxTemp(30);
		while (temp > 2) {
			System.out.println(" Max Temp: " + maxTemp);
			System.out.println(" Temp: " + temp);
			System.out.println(" Optimal Node distance: " + optDist);
			iterate();
		}
	}

	@Override
	public void iterate() {
		// Iterates the layout computing the changes 
		// of the current temperature according to the layout temperatureFunction
		temp = layoutTempFunc.iterateTemperature(temp);
		// Nodes move only while the function is active and a graph is set; otherwise the layout
		// reports itself inactive.
		if (layoutTempFunc.isActive() && graphInit)
			frIterate(false);
		else{
			active=false;
		}
	}

	private void frIterate(boolean animation) {
		double[] w = new double[3];
		Random rand = new Random();
		// One iteration step of the Fruchterman & Reingold algorithm
		// Note: Some variable names follow the naming used by
		// Fruchterman & Reingold and are not really self explaining
		// calculate repulsive force between nodes
		for (int i = 0; i < Nodes.length; i++) {
			disp[i][X] = 0;
			disp[i][Y] = 0;
			disp[i][Z] = 0;
			for (int v = 0; v < Nodes.length; v++) {
				if (v != i) {
					if (Nodes[i].isActiveOrInFadingMode() && Nodes[v].isActiveOrInFadingMode()) {
						w[X] = (double) Nodes[i].getX() - Nodes[v].getX();
						w[Y] = (double) Nodes[i].getY() - Nodes[v].getY();
						double length = Math.sqrt((w[X] * w[X]) + (w[Y] * w[Y]));
						// Outside the repulsion radius, a pair still repels if both nodes share a
						// group and node i has more than one relation.
						if (repulsionRadiusOff || length < repulsionRadius
								|| ((Nodes[i].getGroup()==Nodes[v].getGroup()) && Nodes[i].getRelationNum() > 1)) {
							// the above if is false if the repulsion radius is used, the two nodes
							// are farther apart and they are in different groups or the node
							// has at most one relation
							if (length > 1) {// nodes different
								// Example: optDist 100 with nodes 200 apart gives 10000 / 200 = 50
								// units of push away from v.
								double repulsionFactor = (optDist * optDist) / length;
								disp[i][X] = disp[i][X] + (w[X] / length)* repulsionFactor;
								disp[i][Y] = disp[i][Y] + (w[Y] / length)* repulsionFactor;
							} else {// nodes at the same position
								double repulsionFactor = (optDist * optDist) / 1;
								disp[i][X] = disp[i][X] + (rand.nextInt(3)-1)* repulsionFactor;
								disp[i][Y] = disp[i][Y] + (rand.nextInt(3)-1)* repulsionFactor;
							}
						}
					}
				}
			}
		}
		// calculate attractive forces between nerd_relations
		for (int i = 0; i < Edges.length; i++) {
			if (Edges[i].isActiveOrInFadingMode()) {
				// w points from the end node to the start node. Subtracting it moves the start
				// toward the end, and adding it moves the end toward the start.
				w[X] = Edges[i].getStartNodeX()	- Edges[i].getEndNodeX();
				w[Y] = Edges[i].getStartNodeY() - Edges[i].getEndNodeY();
				double length = Math.sqrt(w[X] * w[X] + w[Y] * w[Y]);
				double attarctionFactor;
				// proportional or normal edge attraction strength?
				if (proportionalEdgeAttractionStrength) {
					// Example: optDist 100 with an edge 200 long gives 40000 / 100 = 400, scaled
					// by the edge's strength.
					attarctionFactor = length * length * Edges[i].getAttractionStrength()
										/ optDist;
				} else {
					attarctionFactor = length * length / optDist;
				}
				// in most case nodes are different because of repulsion although they are
				// connected
				if (length > 0) {
						disp[Edges[i].getStartNodeIndex()][X] = disp[Edges[i].getStartNodeIndex()][X]
								- (w[X] / length)* attarctionFactor;
						disp[Edges[i].getStartNodeIndex()][Y] = disp[Edges[i].getStartNodeIndex()][Y]
								- (w[Y] / length)* attarctionFactor;
						disp[Edges[i].getEndNodeIndex()][X] = disp[Edges[i].getEndNodeIndex()][X]
								+ (w[X] / length)* attarctionFactor;
						disp[Edges[i].getEndNodeIndex()][Y] = disp[Edges[i].getEndNodeIndex()][Y]
								+ (w[Y] / length)* attarctionFactor;
				}
			}
		}
		// The previous step's tension is kept so the caller can compare steps.
		tensionChange = averageTension;
		averageTension = 0;
		averageChange = 0;
		// apply values in disp array to nerd_node
		for (int i = 0; i < Nodes.length; i++) {
			if (Nodes[i].isActiveOrInFadingMode()) {
				double length = Math.sqrt(disp[i][X] * disp[i][X]
							+ disp[i][Y] * disp[i][Y]);
				if (length > 0) {
					// compute average and total tension
					// occuring in graph for statistics
					averageTension += length;
					averageChange = (int) (averageChange + Math.min(temp, length));
					if (length != 0) {
						if (  animation && Nodes[i].getNodeAuthor().getAmountOfRelations() > 1) {
							// In animation, nodes with several relations move less. Example: temp
							// 40 with 4 relations gives 10. With 10 relations the result is 4,
							// which is raised to the floor of 5.
							cutTemp = temp / (Nodes[i].getNodeAuthor().getAmountOfRelations());
							if(cutTemp < maxCutTemp) cutTemp = maxCutTemp;
							Nodes[i].setX((int) (Nodes[i].getX() + ((disp[i][X] / length)* Math.min(cutTemp, length))));
							Nodes[i].setY((int) (Nodes[i].getY() + ((disp[i][Y] / length)* Math.min(cutTemp, length))));
						} else {
							// Unit direction times min(temp, force), so a node never moves farther
							// than the temperature in one step.
							Nodes[i].setX((int) (Nodes[i].getX() + ((disp[i][X] / length)* Math.min(temp, length))));
							Nodes[i].setY((int) (Nodes[i].getY() + ((disp[i][Y] / length)* Math.min(temp, length))));
						}
					}
				}
			}
			// check if node is still in inside the sphere with radius
			// xDimHalf
			int originDist = (int) Math.sqrt(Nodes[i].getX()* Nodes[i].getX() + Nodes[i].getY() * Nodes[i].getY());
			// Pulls the node back onto the circle of radius xdimHalf along its own direction.
			// Example: (6000, 8000) is 10000 from the origin and becomes (3000, 4000). The y
			// coordinate is also bounded by xdimHalf, not ydimHalf.
			if (originDist > xdimHalf) {
				Nodes[i].setX((Nodes[i].getX() * xdimHalf) / originDist);
				Nodes[i].setY((Nodes[i].getY() * xdimHalf) / originDist);
			}
		}

	}

	@Override
	public void animate() {
		// Iterates the layout computing the changes 
		// of the current temperature according to the animate temperatureFunction
		temp = animateTempFunc.iterateTemperature(temp);
		if (animateTempFunc.isActive() && graphInit)
			frIterate(true);
		else{
			active=false;
		}
	}

	@Override
	public void prePositioning(Node n) {
		// Temporarily iterates the layout computing the changes 
		// of the current temperature according to the preposTempFunc
		temp = preposTempFunc.iterateTemperature(temp);
		// The temperature is advanced before the check, so the call that finds the function
		// inactive still lowers temp.
		if (!preposTempFunc.isActive()) {
			active = false;
			return;
		}
		double[] w = new double[3];
		double[] localDisp = new double[3];
		Random rand = new Random();
		// calculate repulsive force of node n against all other nodes
		// Note: Some variable names follow the naming used by
		// Fruchterman & Reingold and are not really self explaining
		localDisp[X] = 0;
		localDisp[Y] = 0;
		localDisp[Z] = 0;
		for (int v = 0; v < Nodes.length; v++) {
				// Only n moves. All other nodes stay fixed and only push against it.
				if (Nodes[v].isActiveOrInFadingMode() && !Nodes[v].equals(n)) {
					w[X] = (double) n.getX() - Nodes[v].getX();
					w[Y] = (double) n.getY() - Nodes[v].getY();
					double length = Math.sqrt((w[X] * w[X]) + (w[Y] * w[Y]));
					if (repulsionRadiusOff || length < repulsionRadius) {		
						if (length > 1) {
							double repulsionFactor = (optDist * optDist) / length;
							localDisp[X] += (w[X] / length) * repulsionFactor;
							localDisp[Y] += (w[Y] / length) * repulsionFactor;
						} else {
							double repulsionFactor = (optDist * optDist) / 1;
							localDisp[X] += (rand.nextInt(3)-1) * repulsionFactor;
							localDisp[Y] += (rand.nextInt(3)-1) * repulsionFactor;
						}
					}
				}
			}
		// calculate attractive forces between the node n and 
		// all it's adjacent vertices
		for (int i = 0; i < n.getEdgeVector().size(); i++) {
			if (((Edge) n.getEdgeVector().get(i)).isActiveOrInFadingMode()) {
				w[X] = ((Edge) n.getEdgeVector().get(i)).getStartNodeX() - ((Edge) n.getEdgeVector().get(i)).getEndNodeX();
				w[Y] = ((Edge) n.getEdgeVector().get(i)).getStartNodeY() - ((Edge) n.getEdgeVector().get(i)).getEndNodeY();
				double length = Math.sqrt(w[X] * w[X] + w[Y] * w[Y]);
				double attarctionFactor;
				// proportional or normal edge attraction strength?
				if (proportionalEdgeAttractionStrength) {
					attarctionFactor = (length * length)
										* ((Edge) n.getEdgeVector().get(i)).getAttractionStrength()
										/ optDist;
				} else {
					attarctionFactor = (length * length) / optDist;
				}
				if (length > 0) {
					// w runs from the edge's end node to its start node, so the sign depends on
					// which end n is. Either way n is pulled toward its neighbour.
					if (((Edge) n.getEdgeVector().get(i)).getStartNode().equals(n)) {
						localDisp[X] -= (w[X] / length) * attarctionFactor;
						localDisp[Y] -= (w[Y] / length) * attarctionFactor;
					} else {
						localDisp[X] += (w[X] / length) * attarctionFactor;
						localDisp[Y] += (w[Y] / length) * attarctionFactor;
					}
				}
			}
		}
		// check length of displacement vector
		double length = Math.sqrt(localDisp[X] * localDisp[X] + localDisp[Y]
				* localDisp[Y]);
		if (length > 0) {
				n.setX((int) (n.getX() + ((localDisp[X] / length) * Math
									.min(temp, length))));
				n.setY((int) (n.getY() + ((localDisp[Y] / length) * Math
									.min(temp, length))));
		}
		// check if node is still in inside the sphere with radius
		// xDimHalf
		int originDist = (int) Math.sqrt(n.getX() * n.getX() + n.getY() * n.getY());
		if (originDist > xdimHalf) {
			n.setX((n.getX() * xdimHalf)	/ originDist);
			n.setY((n.getY() * xdimHalf) / originDist);
		}
	}

	@Override
	public void animatePersTemp(){
		// Iterates the layout computing the changes 
		// of the current temperature according to the animate temperatureFunction
		// and the personal node temp parameters
		double[] w = new double[3];
		Random rand = new Random();
		// The factor climbs by 0.005 per call until it passes 1, which takes about 200 calls. It
		// then falls by the same amount on each later call, and the layout stops once the factor
		// is no longer positive.
		if (animTempHill || animateMaxTempFactor > 0){
			if(animTempHill){
				animateMaxTempFactor = animateMaxTempFactor + 0.005;
				if(animateMaxTempFactor > 1) animTempHill = false;
			}else{
				animateMaxTempFactor = animateMaxTempFactor - 0.005;
			}
			// One iteration step of the Fruchterman & Reingold algorithm
			// Note: Some variable names follow the naming used by
			// Fruchterman & Reingold and are not really self explaining
			// calculate repulsive force between nodes
			for (int i = 0; i < Nodes.length; i++) {
					// Every node's temperature is reset to its own maximum on each call, and that
					// value caps its step below.
					Nodes[i].setNodeTemp(Nodes[i].getNodeMaxTemp());
			}
			for (int i = 0; i < Nodes.length; i++) {
				disp[i][X] = 0;
				disp[i][Y] = 0;
				disp[i][Z] = 0;
				for (int v = 0; v < Nodes.length; v++) {
					if (v != i) {
						if (Nodes[i].isActiveOrInFadingMode() && Nodes[v].isActiveOrInFadingMode()) {
							w[X] = (double) Nodes[i].getX() - Nodes[v].getX();
							w[Y] = (double) Nodes[i].getY() - Nodes[v].getY();
							double length = Math.sqrt((w[X] * w[X])
									+ (w[Y] * w[Y]));
							// Unlike frIterate, nodes in the same group repel at any distance,
							// whatever their relation count.
							if (repulsionRadiusOff || length < repulsionRadius ||
							   // nodes in the same group always repel each other
							   Nodes[i].getGroup()==Nodes[v].getGroup())
							    {
								if (length > 1) {
									double repulsionFactor = (optDist * optDist) / length;
									disp[i][X] = disp[i][X]
											+ (w[X] / length)
											* repulsionFactor;
									disp[i][Y] = disp[i][Y]
											+ (w[Y] / length)
											* repulsionFactor;
								} else {
									double repulsionFactor = (optDist * optDist) / 1;
									disp[i][X] = disp[i][X]
											+ (rand.nextInt(3)-1)
											* repulsionFactor;
									disp[i][Y] = disp[i][Y]
											+ (rand.nextInt(3)-1)
											* repulsionFactor;
								}
							}
						}
					}
				}
			}
			// calculate attractive forces between nerd_relations
			for (int i = 0; i < Edges.length; i++) {
				if (Edges[i].isActiveOrInFadingMode()) {
					w[X] = Edges[i].getStartNodeX()	- Edges[i].getEndNodeX();
					w[Y] = Edges[i].getStartNodeY() - Edges[i].getEndNodeY();
					double length = Math.sqrt(w[X] * w[X] + w[Y] * w[Y]);
			        double attarctionFactor;
			        // proportional or normal edge attraction strength?
			        if (proportionalEdgeAttractionStrength) {
				          attarctionFactor = length * length
						  				 * Edges[i].getAttractionStrength()
										/ optDist;
			        } else {
						  attarctionFactor = length * length / optDist;
			        }
			        if (length > 0) {
						disp[Edges[i].getStartNodeIndex()][X] = disp[Edges[i].getStartNodeIndex()][X]
								- (w[X] / length)* attarctionFactor;
						disp[Edges[i].getStartNodeIndex()][Y] = disp[Edges[i].getStartNodeIndex()][Y]
								- (w[Y] / length)* attarctionFactor;
						disp[Edges[i].getEndNodeIndex()][X] = disp[Edges[i].getEndNodeIndex()][X]
								+ (w[X] / length)* attarctionFactor;
						disp[Edges[i].getEndNodeIndex()][Y] = disp[Edges[i].getEndNodeIndex()][Y]
								+ (w[Y] / length)* attarctionFactor;
			        }
				}
			}
			tensionChange = averageTension;
			averageTension = 0;
			averageChange = 0;
			// apply values in disp array to nerd_node
			for (int i = 0; i < Nodes.length; i++) {
				// Nodes that are not active move only while the whole graph is in fading mode.
				if (Nodes[i].isActive() || gra.getFadingMode()) {
					double length = Math.sqrt(disp[i][X]* disp[i][X] + disp[i][Y] * disp[i][Y]);
					if (length>0){
							// compute average and total tension
							// occuring in graph for statistics
							averageTension += length;
							averageChange = (int) (averageChange
									+ Math.min(Nodes[i].getNodeTemp(), length));
							if (length != 0) {
								Nodes[i].setX((int) (Nodes[i].getX()+ (disp[i][X] / length)* Math.min(Nodes[i].getNodeTemp(), length)));
								Nodes[i].setY((int) (Nodes[i].getY()+ (disp[i][Y] / length)* Math.min(Nodes[i].getNodeTemp(), length)));
							}
					}
				}
				// check if node is still in inside the sphere with
				// radius xDimHalf
				int originDist = (int) Math.sqrt(Nodes[i].getX() * Nodes[i].getX() + Nodes[i].getY() * Nodes[i].getY());
				if (originDist > xdimHalf) {
					Nodes[i].setX((Nodes[i].getX() * xdimHalf)
							/ originDist);
					Nodes[i].setY((Nodes[i].getY() * xdimHalf)
							/ originDist);
				}
			}
			// These turn the sums into per-node averages and the change in tension since the last
			// call.
			averageTension /= Nodes.length;
			tensionChange = averageTension - tensionChange;
			averageChange = averageChange / Nodes.length;
		} else{
			active=false;
			// The factor is reset so the next ramp starts from zero.
			animateMaxTempFactor = 0;
		}
	}
	
	
	
	@Override
	public String getLayoutName(){
		return "FRLayout";
	}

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

	public void setXdim(int i) {
		xdim = i;
		xdimHalf = xdim / 2;
	}

	public void setYdim(int i) {
		ydim = i;
		ydimHalf = ydim / 2;
	}

	public void setZdim(int i) {
		zdim = i;
	}
	
	@Override
	public int getAverageChange() {
		return averageChange;
	}

	@Override
	public double getAverageTension() {
		return averageTension;
	}

	@Override
	public double getTensionChange() {
		return tensionChange;
	}

	public double[][] getDisp() {
		return disp;
	}

	@Override
	public double getMaxTemp() {
		return maxTemp;
	}

	@Override
	public double getMinTemp() {
		return minTemp;
	}

	public void setDisp(double[][] ds) {
		disp = ds;
	}

	@Override
	public void setTemp(double d) {
		temp = d;
		active = true;
		// The function is re-armed at maxTemp, even when temp is set to some other value.
		layoutTempFunc.setTempMax(maxTemp);
		layoutTempFunc.resetTempFunc();
	}

	@Override
	public void setTempToMax() {
		temp = maxTemp;
		active = true;
		layoutTempFunc.setTempMax(maxTemp);
		layoutTempFunc.resetTempFunc();
	}

	@Override
	public int getDimHalf() {
		return xdimHalf;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setOptimalNodeDistance(int i) {
		optDist = i;
		// Changing a force parameter reheats the layout so the nodes can settle again.
		setTempToMax();
	}

	@Override
	public int getOptimalNodeDistanceMin() {
		return 10;
	}

	@Override
	public int getOptimalNodeDistanceMax() {
		// 10000 / 10 + 100 = 1100 with the default width.
		return (int) xdim / 10 + 100;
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
			boolean b) {
		proportionalEdgeAttractionStrength = b;
		setTempToMax();
	}

	@Override
	public void setRepulsionRadiusOn(boolean b) {
		repulsionRadiusOff = !b;
		setTempToMax();
	}

	@Override
	public void setRepulsionRadius(int i) {
		repulsionRadius = i;
		setTempToMax();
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
		maxTemp = (double) i;
		active = true;
		layoutTempFunc.setTempMax(maxTemp);
		layoutTempFunc.resetTempFunc();
		// setTempToMax repeats the reset and also sets temp to the new maximum.
		setTempToMax();
	}

	@Override
	public void setCoolingFactor(int i) {
		// The value is given in thousandths: 5 becomes 0.005.
		coolingFactor = (double)(i)/1000d;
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
		temp = animateMaxTemp;
		animTempHill = upHill;
		animateTempFunc.setTempMax(animateMaxTemp);
		animateTempFunc.resetTempFunc();
		active = true;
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
		animateTempFunc = function;
		// The new function takes on the current freeze state, so replacing it does not unfreeze
		// the layout.
		animateTempFunc.freeze(freezeLayout);
	}

	@Override
	public void setLayoutTempFunc(temperatureFunction function) {
		layoutTempFunc = function;
		layoutTempFunc.freeze(freezeLayout);
	}

	public temperatureFunction getAnimateTempFunc() {
		return animateTempFunc;
	}

	@Override
	public void setPreposTempFunc(temperatureFunction function) {
		preposTempFunc = function;
		preposTempFunc.freeze(freezeLayout);
	}

	@Override
	public void setPeposMaxTemp(double d) {
		peposMaxTemp = d;
	}
}
