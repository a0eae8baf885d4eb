package client.frontend.graphLayout;

import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graphLayout.temperatureFunctions.linearTempDecayFunc;
import client.frontend.graphLayout.temperatureFunctions.temperatureFunction;

import java.util.Random;

/**
 * This class implements the Fruchterman/Reingold Layout algorithm for three dimensions.
 * Extends the GraphLayout class.
 *
 */
public class FRLayout3D extends GraphLayout {
  
  /**
   * True only between setGraph and removeGraph. While false, init leaves nodes untouched and
   * iterate and animate mark the layout inactive instead of reading the node and edge arrays.
   */
  boolean graphInit = false;
  /**
   * Axis indices into the three-element vectors held in disp and w.
   */
  static final int X = 0;
  static final int Y = 1;
  static final int Z = 2;
  /**
   * Ideal edge length. Repulsion optDist²/d and attraction d²/optDist are equal exactly at d =
   * optDist, so connected nodes settle near this distance.
   */
  int optDist;
  double animateMaxTemp = 30;
  boolean animTempHill;
  boolean proportionalEdgeAttractionStrength;
  /**
   * Read only when repulsionRadiusOff is false. Pairs farther apart than this then repel each
   * other only if they share a group.
   */
  int repulsionRadius = 200;
  boolean repulsionRadiusOff = true;
  int xdim = 10000;
  int ydim = 10000;
  int zdim = 10000;
  /**
   * The halves are computed once at field initialisation, so setXdim, setYdim and setZdim do not
   * move the bounds used by init and frIterate.
   */
  int xdimHalf = xdim/2;
  int ydimHalf = ydim/2;
  int zdimHalf = zdim/2;
  Graph gra;
  Node[] Nodes;
  Edge[] Edges;
  /**
   * One row per node, addressed by the index set in init. The array is rebuilt on every setGraph.
   */
  double disp[][];
  double temp;
  double cutTemp;
  double coolingFactor = 0.1;
  double minTemp = 1;
  double maxTemp = 50;
  int averageChange;
  double averageTension;
  double tensionChange;
  boolean active;
  boolean freezeLayout;
  double peposMaxTemp;
  
  // these vars are for different types of temperature functions 
  temperatureFunction layoutTempFunc;
  temperatureFunction animateTempFunc;
  temperatureFunction preposTempFunc;

  /**
   * This is the constructor of FRLayout3D. 
   */
  public FRLayout3D(){
    // With the default xdim of 10000 this starts at 1000.
    optDist = xdim/10;
    initialMaxTemp = 50;
    initialOptimalNodeDist = 300;
    active = true;
    layoutTempFunc = new linearTempDecayFunc();
    animateTempFunc = new linearTempDecayFunc();
  }

  /**
   * Tells the layout to take over a new graph.
   * @param g a graph to layout.
   */
  public synchronized void setGraph(Graph g){
    // disp is sized to the node array fetched here, so a node array of another length needs a new
    // call.
    gra = g;
    Nodes = gra.getNodes();
    Edges = gra.getEdges();
    disp = new double[Nodes.length][3];
    graphInit = true;
  }

  /**
   * Tells the layout to remove its reference to the current graph.
   */
  public void removeGraph(){
    // iterate and animate check graphInit and then only clear active, so the arrays below are not
    // read after this.
    graphInit = false;
    gra = null;
    Nodes = null;
    Edges = null;
    disp = null;
  }

  /**
   * Sets the layout state either to freezed (on) or not (off).
   * @param freeze state of the layout.
   */
  public void setFreezeLayout(boolean freeze){
    freezeLayout = freeze;
    // preposTempFunc gets no default in the constructor, so setPreposTempFunc must have been
    // called before this runs.
    layoutTempFunc.freeze(freezeLayout);
    animateTempFunc.freeze(freezeLayout);
    preposTempFunc.freeze(freezeLayout);
  }

  /**
   * Returns the current state of the layout.
   * @return freeze state of the layout.
   */
  public boolean getFreezeLayout() {
    return freezeLayout;
  }

  /**
   * This is the initialization method. It initializes each node of
   * the graph with random coordinates.
   */
  public void init() {
    // temp is reset even when frozen, but positions and node indices are only assigned when not
    // frozen.
    if(graphInit) {
      active = true;
      temp = maxTemp;
      if(!freezeLayout) {
        Random rand = new Random();
        for (int i = 0; i < Nodes.length; i++) {
          //get random coordinats
          Nodes[i].setX(rand.nextInt(xdim)-xdimHalf);
          Nodes[i].setY(rand.nextInt(ydim)-xdimHalf); // <-- Y-Achse soll gleiche Dimension wie X-Achse haben --- so ist Kreis und kein Ellipse sichtbar
          Nodes[i].setZ(rand.nextInt(zdim)-xdimHalf);
          // saving index of Node des Arrays in Node selber
          Nodes[i].setIndex(i);
        }
      }
    }
  }

  /**
   * Performs one layout iteration using the layout temperature function.
   * The layout becomes inactive once the temperature function is no longer active.
   */
  public void iterate() {
    // The temperature advances before the activity check, so temp changes even on the call that
    // ends the layout.
    temp = layoutTempFunc.iterateTemperature(temp);
    if(layoutTempFunc.isActive() && graphInit) {
      frIterate(false);
    } else {
      active = false;
    }
  }

  /**
   * Führt einen Schritt des Algorithmus aus; im Animationsmodus wird die
   * Bewegung von Knoten mit mehreren Beziehungen begrenzt.
   */
  private void frIterate(boolean animation) {

    //delta = Vektor zwischen zwei Punkten in 3 Dimensionen
    double[] w = new double[3];
    //for repulsion
    Random rand = new Random();

    //Initialize v.disp to zero (vector with three elements)
    for (int i = 0; i < Nodes.length; i++) {
      // Each step adds pairwise repulsion into disp, then edge attraction, then moves every node
      // along its disp by at most the temperature.
      disp[i][X] = 0;
      disp[i][Y] = 0;
      disp[i][Z] = 0;
      // calculating repulsion for every unequal pair nodes
      for (int v = 0; v < Nodes.length; v++) {
        // Only pairs of active nodes repel. A node that is only fading gets no repulsion here but
        // can still be moved below.
        if (((v != i) && Nodes[i].isActive()) && Nodes[v].isActive()) {
          // calculate delta = u.positon - v.position
          w[X] = (double) Nodes[i].getX() - Nodes[v].getX(); // von v zu u (i) gerichtet
          w[Y] = (double) Nodes[i].getY() - Nodes[v].getY(); // von v zu u (i) gerichtet
          w[Z] = (double) Nodes[i].getZ() - Nodes[v].getZ(); // von v zu u (i) gerichtet
          // length = abs(delta)
          double length = Math.sqrt(w[X] * w[X] + w[Y] * w[Y] + w[Z] * w[Z]);
          // With the radius off, every active pair repels. Otherwise a pair repels when it is
          // within the radius or in the same group.
          if (repulsionRadiusOff || ((length < repulsionRadius) || (Nodes[i].getGroup() == Nodes[v].getGroup()))) {
            // Below 1 the 1/length factor would grow without bound. Example with optDist 1000: at
            // d = 500 the push is 2000, and at d = 2000 it is 500.
            if (length > 1) {
              // disp(v) = disp(v) + (delta/ length) * optimal-dist^2/length
              double repulsionFactor = (optDist * optDist) / length; // disp += in richtung von u (i) weg gerichtet
              disp[i][X] += ((w[X] / length) * repulsionFactor);
              disp[i][Y] += ((w[Y] / length) * repulsionFactor);
              disp[i][Z] += ((w[Z] / length) * repulsionFactor);
            } else // if nodes lie on top of oneother a random direction is computed and taken into
            {      // account for repulsion, in order to not get zero displacements
              double repulsionFactor = optDist * optDist;
              // Each axis gets -1, 0 or +1 times optDist². All three can come out zero, and then
              // this pair adds nothing.
              disp[i][X] += ((rand.nextInt(3) - 1) * repulsionFactor);
              disp[i][Y] += ((rand.nextInt(3) - 1) * repulsionFactor);
              disp[i][Z] += ((rand.nextInt(3) - 1) * repulsionFactor);
            }
          }
        }
      }
    }

    // calculating attraction for every edge
    for (int i = 0; i < Edges.length; i++) {
      // Attraction: delta runs from the end node to the start node, so the start node is pulled
      // toward the end node and the end node toward the start by the same amount.
      if (Edges[i].isActive()) {
        // calculate delta = start.positon - end.position
        w[X] = Edges[i].getStartNodeX() - Edges[i].getEndNodeX();
        w[Y] = Edges[i].getStartNodeY() - Edges[i].getEndNodeY();
        w[Z] = Edges[i].getStartNodeZ() - Edges[i].getEndNodeZ();
        // length = abs(delta)
        double length = Math.sqrt(w[X] * w[X] + w[Y] * w[Y] + w[Z] * w[Z]);
        double attarctionFactor;
        if (proportionalEdgeAttractionStrength) {
          // Example: length 500 and optDist 1000 give 250 times the edge's attraction strength.
          attarctionFactor = ((length * length) * Edges[i].getAttractionStrength()) / optDist;
        } else {
          // disp(v) = disp(v) + (delta / length) * length^2/opt-dist
          attarctionFactor = (length * length) / optDist;
        }
        // An edge whose endpoints coincide is skipped, which avoids dividing by zero.
        if (length > 0) {
          // disp(v) = disp(v) + (delta / length) * length^2/opt-dist
          disp[Edges[i].getStartNodeIndex()][X] -= ((w[X] / length) * attarctionFactor); // disp -= in richtung von u (i) gerichtet
          disp[Edges[i].getStartNodeIndex()][Y] -= ((w[Y] / length) * attarctionFactor); // disp -= in richtung von u (i) gerichtet
          disp[Edges[i].getStartNodeIndex()][Z] -= ((w[Z] / length) * attarctionFactor);
          disp[Edges[i].getEndNodeIndex()][X] += ((w[X] / length) * attarctionFactor); // disp += in richtung von u (i) gerichtet
          disp[Edges[i].getEndNodeIndex()][Y] += ((w[Y] / length) * attarctionFactor); // disp += in richtung von u (i) gerichtet
          disp[Edges[i].getEndNodeIndex()][Z] += ((w[Z] / length) * attarctionFactor);
        }
      }
    }

    //limiting the displacement to temperature t
    tensionChange = averageTension;
    averageTension = 0;
    averageChange = 0;
    for (int i = 0; i < Nodes.length; i++) {
      // Every node counts toward the averages, including inactive ones. Their disp rows were
      // zeroed above and receive only attraction from active edges.
      double length = Math.sqrt(disp[i][X] * disp[i][X] + disp[i][Y] * disp[i][Y] + disp[i][Z] * disp[i][Z]);
      averageTension += length;
      // averageChange is an int, so the compound += truncates the running sum to int on each
      // addition.
      averageChange += Math.min(temp, length);
      if (Nodes[i].isActiveOrInFadingMode()) {
        //aus dem Spielfeld raus
        int originDist = (int) Math.sqrt(((Nodes[i].getX() * Nodes[i].getX()) + (Nodes[i].getY() * Nodes[i].getY())) + (Nodes[i].getZ() * Nodes[i].getZ()));
        if (originDist > xdimHalf) {
          Nodes[i].setX((Nodes[i].getX() * xdimHalf) / originDist);
          Nodes[i].setY((Nodes[i].getY() * xdimHalf) / originDist);
          Nodes[i].setZ((Nodes[i].getZ() * xdimHalf) / originDist);
        }
        // A zero displacement would divide by zero in the normalisation, so the node is left in
        // place.
        if (length > 0) {
          // version where the temp depends on the outdegree of the persons
          // but only in animation mode not in normal mode
          if (animation
            && (Nodes[i].getNodeAuthor().getAmountOfRelations() > 1)) {
            // Example: temp 30 with 4 relations caps the step at 7.5. With 10 relations the cap is
            // 3, which is raised to the floor of 5.
            cutTemp = temp / Nodes[i].getNodeAuthor().getAmountOfRelations();
            if (cutTemp < 5) {
              cutTemp = 5;
            }
            Nodes[i].setX((int) (Nodes[i].getX() + ((disp[i][X] / length) * Math.min(cutTemp, length))));
            Nodes[i].setY((int) (Nodes[i].getY() + ((disp[i][Y] / length) * Math.min(cutTemp, length))));
            Nodes[i].setZ((int) (Nodes[i].getZ() + ((disp[i][Z] / length) * Math.min(cutTemp, length))));
          } else {
            // The node moves in the direction of disp by min(temp, length). Example: temp 50 with
            // length 2000 moves it 50 units.
            Nodes[i].setX((int) (Nodes[i].getX() + ((disp[i][X] / length) * Math.min(temp, length))));
            Nodes[i].setY((int) (Nodes[i].getY() + ((disp[i][Y] / length) * Math.min(temp, length))));
            Nodes[i].setZ((int) (Nodes[i].getZ() + ((disp[i][Z] / length) * Math.min(temp, length))));
          }
        }
        // The sphere check ran before the move, so this box clamp keeps the node within ±half of
        // each dimension after the step.
        Nodes[i].setX(Math.min(xdimHalf, Math.max(-xdimHalf, Nodes[i].getX())));
        Nodes[i].setY(Math.min(ydimHalf, Math.max(-ydimHalf, Nodes[i].getY())));
        Nodes[i].setZ(Math.min(zdimHalf, Math.max(-zdimHalf, Nodes[i].getZ())));
      }
    }
    // The divisor is the full node count, not just the active nodes.
    if (Nodes.length > 0) {
      averageTension /= Nodes.length;
      averageChange /= Nodes.length;
    }
    tensionChange = averageTension - tensionChange;
  }

  /**
   * This method iterates the FR algorithm for the animation.
   */
  public void animate() {
    // Same pattern as iterate, but with animateTempFunc and the per-node step cap of
    // frIterate(true).
    temp = animateTempFunc.iterateTemperature(temp);
    if(animateTempFunc.isActive() && graphInit) {
      frIterate(true);
    } else {
      active = false;
    }
  }

  /**
   * This method's function is to initially place a node when invoked. both repulsion (by all active nodes) and
   * attraction (by the edges of n) are taken into account.
   * @param n node to be placed
   */
  public void prePositioning(Node n) {
    // This shares temp with iterate and animate and does not check graphInit. It relies on Nodes
    // from a previous setGraph.
    temp = preposTempFunc.iterateTemperature(temp);
    if (!preposTempFunc.isActive()) {
      active = false;
      return;
    }
    double[] w = new double[3]; // delta = Vektor zwischen zwei Punkten und "gleich" der Impuls in diese Richtung
    double[] disp = new double[3];
    Random rand = new Random(); // for random repulsion
    //Initialize disp to zero (vector with three elements)
    disp[X] = 0;
    disp[Y] = 0;
    disp[Z] = 0;
    // calculating repulsion for every node
    for (int v = 0; v < Nodes.length; v++) {
      // The node being placed is excluded so it does not repel itself.
      if (Nodes[v].isActive() && !Nodes[v].equals(n)) {
        // calculate delta = u.positon - v.position
        w[X] = (double) n.getX() - Nodes[v].getX(); // von v (Nodes[v]) zu u gerichtet
        w[Y] = (double) n.getY() - Nodes[v].getY(); // von v (Nodes[v]) zu u gerichtet
        w[Z] = (double) n.getZ() - Nodes[v].getZ(); // von v (Nodes[v]) zu u gerichtet
        // length = abs(delta)
        double length = Math.sqrt(w[X] * w[X] + w[Y] * w[Y] + w[Z] * w[Z]);
        // Unlike frIterate, there is no same-group exception here.
        if (repulsionRadiusOff || (length < repulsionRadius)) {
          if (length > 1) {
            // disp(v) = disp(v) + (delta/ length) * optimal-dist^2/length
            double repulsionFactor = (optDist * optDist) / length; // disp = in direction of u weg gerichtet
            disp[X] += (w[X] / length) * repulsionFactor;
            disp[Y] += (w[Y] / length) * repulsionFactor;
            disp[Z] += (w[Z] / length) * repulsionFactor;
          } else // if nodes lie on top of oneother a random direction is computed and taken into
          { // account for repulsion, in order to not get zero displacements
            double repulsionFactor = (optDist * optDist) / 1;
            disp[X] += (rand.nextInt(3) - 1) * repulsionFactor;
            disp[Y] += (rand.nextInt(3) - 1) * repulsionFactor;
            disp[Z] += (rand.nextInt(3) - 1) * repulsionFactor;
          }
        }
      }
    }

    // calculating attraction
    for (int i = 0; i < n.getEdgeVector().size(); i++) {
      if (((Edge) n.getEdgeVector().get(i)).isActive()) {
        // calculate delta = start.positon - end.position
        w[X] = ((Edge) n.getEdgeVector().get(i)).getStartNodeX() - ((Edge) n.getEdgeVector().get(i)).getEndNodeX();
        w[Y] = ((Edge) n.getEdgeVector().get(i)).getStartNodeY() - ((Edge) n.getEdgeVector().get(i)).getEndNodeY();
        w[Z] = ((Edge) n.getEdgeVector().get(i)).getStartNodeZ() - ((Edge) n.getEdgeVector().get(i)).getEndNodeZ();
        // length = abs(delta)
        double length = Math.sqrt(w[X] * w[X] + w[Y] * w[Y] + w[Z] * w[Z]);
        double attarctionFactor;
        if (proportionalEdgeAttractionStrength) {
          attarctionFactor = ((length * length) * ((Edge) n.getEdgeVector().get(i)).getAttractionStrength()) / optDist;
        } else {
          // disp(v) = disp(v) + (delta / length) * length^2/opt-dist
          attarctionFactor = (length * length) / optDist;
        }
        if (length > 0) {
          // delta is start minus end, so the sign depends on which end of the edge n is. Either
          // way n is pulled toward the other node.
          if (((Edge) n.getEdgeVector().get(i)).getStartNode().equals(n)) {
            // disp(v) = disp(v) + (delta / length) * length^2/opt-dist
            disp[X] -= (w[X] / length) * attarctionFactor; // disp -= in direction of u gerichtet
            disp[Y] -= (w[Y] / length) * attarctionFactor; // disp -= in direction of u gerichtet
            disp[Z] -= (w[Z] / length) * attarctionFactor; // disp -= in direction of u gerichtet
          } else {
            // disp(v) = disp(v) + (delta / length) * length^2/opt-dist
            disp[X] += (w[X] / length) * attarctionFactor; // disp += in direction of u gerichtet
            disp[Y] += (w[Y] / length) * attarctionFactor; // disp += in direction of u gerichtet
            disp[Z] += (w[Z] / length) * attarctionFactor; // disp += in direction of u gerichtet
          }
        }
      }
    }
    //limiting the displacement to temperature t
    double length = Math.sqrt(disp[X] * disp[X] + disp[Y] * disp[Y] + disp[Z] * disp[Z]);
    if (length > 0) {
      n.setX((int) (n.getX() + ((disp[X] / length) * Math.min(temp, length))));
      n.setY((int) (n.getY() + ((disp[Y] / length) * Math.min(temp, length))));
      n.setZ((int) (n.getZ() + ((disp[Z] / length) * Math.min(temp, length))));
    }
    //stick into gamefield
    int originDist = (int) Math.sqrt(((n.getX() * n.getX()) + (n.getY() * n.getY())) + (n.getZ() * n.getZ()));
    if (originDist > xdimHalf) {
      n.setX((n.getX() * xdimHalf) / originDist);
      n.setY((n.getY() * xdimHalf) / originDist);
      n.setZ((n.getZ() * xdimHalf) / originDist);
    }
  }

  /** returns the name of the layout.
   *
   * @return name of the layout.
   */
  public String getLayoutName() {
    return "FRLayout3d";
  }

  /**
   * Returns the width of the drawing area.
   * @return The width of the drawing area.
   */
  public int getXdim() {
    return xdim;
  }

  /**
   *
   * Returns the height of the drawing area.
   * @return The height of the drawing area.
   */
  public int getYdim() {
    return ydim;
  }

  /**
   *
   * Returns the depth of the drawing area.
   * @return The depth of the drawing area.
   */
  public int getZdim() {
    return zdim;
  }

  /**
   * Sets the width of the drawing area.
   * @param dim The width of the drawing area.
   */
  public void setXdim(int dim) {
    // xdimHalf is not recomputed here. getDimHalf and the limits derived from xdim do follow the
    // new value.
    xdim = dim;
  }

  /**
   * Sets the height of the drawing area.
   * @param dim The height of the drawing area.
   */
  public void setYdim(int dim) {
    ydim = dim;
  }

  /**
   * Sets the depth of the drawing area.
   * @param dim The depth of the drawing area.
   */
  public void setZdim(int dim) {
    zdim = dim;
  }

  /**
   * Returns average nodes movement of iteration.
   * @return Average nodes movement of iteration.
   */
  public int getAverageChange() {
    return averageChange;
  }

  /**
   * Returns average tension of the layout algoritm.
   * @return Average tension of the layout algoritm.
   */
  public double getAverageTension() {
    return averageTension;
  }

  /**
   * Returns the change of tension.
   * @return Change of tension.
   */
  public double getTensionChange() {
    return tensionChange;
  }

  /**
   * Returns the value of max temperature.
   * @return Max temperature.
   */
  public double getMaxTemp() {
    return maxTemp;
  }

  /**
   * Returns the value of min temperature.
   * @return Min temperature.
   */
  public double getMinTemp() {
    return minTemp;
  }

  /**
   * Sets the temperature to the value newTemp.
   * @param newTemp the value for the new temperature.
   */
  public void setTemp(double newTemp) {
    temp = newTemp;
    active = true;
  }
  /**
   * Sets the temperature to maximum.
   * This method is called by changing layout parameters to make the layout process run again.
   */
  public void setTempToMax() {
    // Resetting the function makes it active again, so iterate resumes moving nodes.
    temp = maxTemp; 
    active = true;
    layoutTempFunc.setTempMax(maxTemp);
    layoutTempFunc.resetTempFunc();
  }

  /**
   * Returns true, when the Layout-algorithm is active, else it returns false.
   * @return State of algorithm activity. 
   */
  public boolean isActive() {
    return active;
  }

  /**
   * Sets the optimal distance between nodes.
   * The optimal distance between nodes has effect on repulsion and attraction of nodes connected by edges.
   * Afterwards the temperature is reset to maximum by the setTempToMax() method.
   * @param dist The new optimal distance.
   */
  public void setOptimalNodeDistance(int dist) {
    optDist = dist;
    setTempToMax();
  }

  /**
   * Returns the min value of the optimal distance.
   * @return Min value of the optimal distance.
   */
  public int getOptimalNodeDistanceMin() {
    // With xdim 10000 this is 20.
    return (xdim/1000) + 10;
  }

  /**
   * Returns the max value of the optimal distance.
   * @return Max value of the optimal distance.
   */
  public int getOptimalNodeDistanceMax() {
    // With xdim 10000 this is 501.
    return (int) (xdim/20) + 1;
  }

  /**
   * Returns the value of the optimal distance.
   * @return The value of the optimal distance.
   */
  public int getOptimalNodeDistance() {
    return optDist;
  }

  /**
   * Sets whether the attraction is scaled by the attraction strength of the edges
   * @param proportional proportional(true) else not
   */
  public void setProportionalEdgeAttractionStrength(boolean proportional) {
    proportionalEdgeAttractionStrength = proportional;
    setTempToMax();
  }

  /**
   * Returns true if attraction is scaled by the attraction strength of the edge else false
   * @return propotional true/false
   */
  public boolean isProportionalEdgeAttractionStrength() {
    return proportionalEdgeAttractionStrength;
  }


  /**
   * Turns the radius of repulsion on or off.
   * Afterwards the temperature is reset to maximum by the setTempToMax() method.
   * @param on whether or not the radius of repulsion is used.
   */
  public void setRepulsionRadiusOn(boolean on) {
    // Stored inverted, so on = true means the radius test in frIterate is applied.
    repulsionRadiusOff = !on;
    setTempToMax();
  }

  /**
   * Sets the radius of repulsion to the value radius.
   * @param radius The new radius of repulsion.
   */
  public void setRepulsionRadius(int radius) {
    repulsionRadius = radius;
    setTempToMax();
  }

  /**
   * Returns the current value of the radius of the repulsion.
   * @return The radius of repulsion.
   */
  public int getRepulsionRadius() {
    return repulsionRadius;
  }

  /**
   * Returns the maximum of the radius of repulsion.
   * @return max radius of repulsion.
   */
  public int getRepulsionRadiusMax() {
    return xdim;
  }

  /**
   * Sets the maximum temperature of the layout algorithm.
   * @param max maximum temperature .
   */
  public void setMaxTemp(int max) {
    // setTempToMax repeats the setTempMax and reset calls made just above.
    maxTemp = max;
    active = true;
    layoutTempFunc.setTempMax(maxTemp);
    layoutTempFunc.resetTempFunc();
    setTempToMax();
  }


  /**
   * Sets the cooling factor. This has no effect at the moment.
   * @param factor cooling factor.
   */
  public void setCoolingFactor(int factor){
    // Example: 100 gives 0.1.
    coolingFactor = factor/1000.0;
  }

  /**
   * Returns the actual temperaure of the layout algorithm.
   * @return Returns the actual temperature of the layout algorithm.
   */
  public double getTemp() {
    return temp;
  }

  /**
   * Sets the min temperature.
   * @param min min temperature.
   */
  public void setMinTemp(double min) {
    minTemp = min;
  }

  /**
   * Sets the max temperature of the animation.
   * @param temp New maximum temperature of animation mode.
   */
  public void setAnimateMaxTemp(int temp) {
    // Neither temp nor the animation function's progress is reset here.
    animateMaxTemp = temp;
    animateTempFunc.setTempMax(animateMaxTemp);
    active = true;
  }
	/**
	 * Sets temperature of nodes in animate mode to maximum. <Br>
	 * This is called by changing the layout parameters to make the layout process a new.
	 * As this is the animate mode, the parameter upHill is ignored.
	 * @param upHill is not used
	 */
  public void setAnimateTempToMax(boolean upHill) {
    temp = animateMaxTemp;
    animateTempFunc.setTempMax(animateMaxTemp);
    animateTempFunc.resetTempFunc();
    active = true;
  }

	/**
	 * Sets the layout inactive.
	 */
  public void animatePersTemp() {
    // This only clears the active flag. Temperatures and functions are left as they are.
    active = false;
  }

	/**
	 * Sets the temporature function that determines the temporature of nodes in animate mode.
	 * @param tempFunc the temperature function to be installed.
	 */
  public void setAnimateTempFunc(temperatureFunction tempFunc) {
    animateTempFunc = tempFunc;
    // A newly installed function adopts the current freeze state.
    animateTempFunc.freeze(freezeLayout);
  }
  
  /**
   * Sets the temperature function that determines the temperature of nodes in the regular layoutMode.
   * @param layoutTempFunc the temperature function to be installed.
   */
  public void setLayoutTempFunc(temperatureFunction layoutTempFunc) {
    this.layoutTempFunc = layoutTempFunc;
    layoutTempFunc.freeze(freezeLayout);
  }
  
  /**
   * Returns half of the x dimension of the layout area (which is equal to y-dimension).
   * @return half of the x dimension of the layout area (which is equal to y-dimension).
   */
  public int getDimHalf() {
    // Computed from the current xdim, unlike the xdimHalf field fixed at construction.
    return xdim/2; 
  }

  /**
   * Sets the temperature function that determines the temperature of nodes in prepositioning mode.
   * @param preposTempFunc the temperature function to be installed.
   */
  public void setPreposTempFunc(temperatureFunction preposTempFunc) {
    this.preposTempFunc = preposTempFunc;
    preposTempFunc.freeze(freezeLayout);
  }

  /**
   *  Sets the temperature to maximum.
   *  This method is called by changing layout parameters to make the layout process run again.
   */
  public void setPeposTempToMax() {
    // peposMaxTemp stays 0 until setPeposMaxTemp is called.
    temp = peposMaxTemp;
    preposTempFunc.setTempMax(peposMaxTemp);
    preposTempFunc.resetTempFunc();
    active = true;
  }

  /**
   * Sets the maximum temperature for prepositioning
   * @param temp maximum temperature.
   */
  public void setPeposMaxTemp(double temp) {
    // This takes effect only at the next setPeposTempToMax call.
    peposMaxTemp = temp;
  }
}
