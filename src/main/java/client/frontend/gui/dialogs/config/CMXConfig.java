/*
 * Keeps the adjustable display settings: time-animation parameters, transparency values and modes,
 * background colours and images, edge and label colours, highlighting, dashed lines, and node-size
 * and labelling flags. They are stored in a properties file. The constructor loads every value
 * through PropertiesInterface, giving a default for each key. saveConfigurationsToFile writes the
 * values back into the same Properties object and then saves it, so a load must come before any
 * save. Most update and setter methods only store values. updateBasicTimeVis,
 * updateEdgeAndLabelColor and updateVisualization also push changes to the GUI's time
 * visualisation or to the graph.
 */
package client.frontend.gui.dialogs.config;

import backend.PropertiesInterface;

import client.frontend.graph.Graph;
import client.frontend.gui.CommetrixGui;
import client.frontend.timeVisualisation.ConfigurableTimeVis;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;

import javax.swing.ImageIcon;

public class CMXConfig {

    /**
     * Dereferenced by setGraph, updateBasicTimeVis and updateEdgeAndLabelColor, so it must be
     * non-null before any of them runs.
     */
    private CommetrixGui gui;
    /**
     * Null until setGraph runs. updateVisualization dereferences it without a check, and
     * updateEdgeAndLabelColor does so whenever the GUI's data control is non-null.
     */
    private Graph graph;

    // Contains different configuration possibilities for Commetrix that can be changed
    private int timeControlMaxIntervals = 1000;
    private int timeControlSpeed = 150;
    private int timeControlNodeMovement = 45;
    private int timeControlMinSteps = 10;


    private float nodeTransparency = 1;
    private float nodeLabelTransparency = 1;
    private float edgeTransparency = 1;
    private float edgeLabelTransparency = 1;
    private boolean applyTransparency = true;
    private boolean applyOnlyToFadedNodes = false;
    private boolean applyOnlyToTimeAnimation = false;

    /**
     * The image file and its icon are normally set together. isUseBackgroundImage2D tests the
     * icon, while isUseBackgroundImage3D tests the file.
     */
    private File bgImageFile;
    private ImageIcon bgImage;

    private boolean useBackgroundImage2D = false;
    private boolean useBackgroundImage3D = false;
    private Color bg2DColor = Color.WHITE;
    private Color bg3DColor = Color.BLACK;

    private Color edgeColor = Color.darkGray;
    private Color nodeLabelColor = Color.BLACK;
    private Color edgeLabelColor = Color.GRAY;

    private boolean highlightActivatedNodes = false;
    private boolean highlightActivatedEdges = false;
    private boolean useDashedLineWithInactiveEdges = false;
    /**
     * Defaults of 5 and 1, the same as the fallbacks used when loading.
     */
    private float dashedLineDashSize = 5;
    private float dashedLineSpaceSize = 1;

    // Defines which nodes won't be faded
    private boolean labelledFadingMode = false;
    // Increases the size of a node if its the EgoNode or suffices the LegendModus
    private boolean increasedEgoLegendNodeSize = false;
    // Increases the size of a node it if is the central node or labeled node
    private boolean increasedFocussedNodeSize = false;
    /**
     * Pushed to the graph through setDCLabel, both in setGraph and in updateVisualization.
     */
    private boolean focussedDirectContacts = false;



    /**
     * Null when the loaded path does not exist on disk. It is saved as an empty string when null.
     */
    private File exportDirectory;

    /**
     * The same name is passed to PropertiesInterface for both loading and saving.
     */
    private String filename = "cmxconfig.prop";
    /**
     * Null until loadConfigurationsFromFile runs. Saving writes every key into this same object
     * before it is stored.
     */
    private Properties props;


    /**
     * Loading happens here, so every field holds either its file value or its per-key default
     * before any caller reads it.
     */
    public CMXConfig(CommetrixGui gui){
        this.gui = gui;
        loadConfigurationsFromFile();
    }

    /**
     * Fetches the graph from the GUI's data control and applies the stored direct-contact label,
     * fading mode and ego-size flags to it, so the graph matches the loaded configuration.
     */
    public void setGraph(Graph graph) {
        this.graph = gui.getDataControl().getGraph();
        this.graph.setDCLabel(focussedDirectContacts);
        this.graph.setLabelledFadingMode(labelledFadingMode);
        this.graph.setEgoSize(increasedEgoLegendNodeSize);
    }


    public static void main(String args[]) {

    }



    //------------------------------------------- Update and set configurations -------------------------------------------------

    public int getTimeControlMaxIntervals() {
        return timeControlMaxIntervals;
    }
    /**
     * Stores the value only; the running time visualisation is rebuilt only through
     * updateBasicTimeVis.
     */
    public void setTimeControlMaxIntervals(int value){
        this.timeControlMaxIntervals = value;
    }

    public int getTimeControlSpeed() {
        return timeControlSpeed;
    }
    public void setTimeControlSpeed(int timeControlSpeed) {
        this.timeControlSpeed = timeControlSpeed;
    }

    /**
     * Stores the directory without checking that it exists. It is saved as an absolute path, and
     * the next load discards it if the path is missing.
     */
    public void updateExport(File dir){
        this.exportDirectory = dir;
    }

    /**
     * Stores the four time-control values, then builds a fresh ConfigurableTimeVis and hands it to
     * the GUI.
     */
    public void updateBasicTimeVis(int intervals, int speed, int movement, int steps){
        this.timeControlMaxIntervals = intervals;
        this.timeControlSpeed = speed;
        this.timeControlNodeMovement = movement;
        this.timeControlMinSteps = steps;
        // The new visualisation is seeded with the current start and end dates and the filter
        // window, so the user's filtered range carries over. This needs a data control and a time
        // visualisation to exist.
        Date first = gui.getDataControl().getTimeVisualization().getStartTime();
        Date last = gui.getDataControl().getTimeVisualization().getEndTime();
        long filterStart = gui.getDataControl().getTimeVisualization().getFilterStartTime();
        long filterEnd = gui.getDataControl().getTimeVisualization().getFilterEndTime();

        ConfigurableTimeVis vis = new ConfigurableTimeVis(gui);
        vis.setDates(first, last, filterStart, filterEnd);

        this.gui.updateTimeVis(vis);
    }
    /**
     * Only stores the highlighting and dash values; nothing is pushed to the graph or the
     * visualisation here.
     */
    public void updateAdvancedTimeVis(boolean nodes, boolean edges, boolean dashed, float dash, float space){
        this.highlightActivatedNodes = nodes;
        this.highlightActivatedEdges = edges;
        this.useDashedLineWithInactiveEdges = dashed;
        this.dashedLineDashSize = dash;
        this.dashedLineSpaceSize = space;
    }

    /**
     * Only stores the four transparency values; callers read them back through the getters.
     */
    public void updateTransparency(float nodes, float nLabels, float edges, float eLabels){
        this.nodeTransparency = nodes;
        this.nodeLabelTransparency = nLabels;
        this.edgeTransparency = edges;
        this.edgeLabelTransparency = eLabels;
    }
    public void updateTransparencyMode(boolean trans, boolean transFading, boolean transAnimation){
        this.applyTransparency = trans;
        this.applyOnlyToFadedNodes = transFading;
        this.applyOnlyToTimeAnimation = transAnimation;
    }

    /**
     * The file and the icon are stored exactly as given and are not checked against each other, so
     * either may be null.
     */
    public void updateBackgroundImage(File file, ImageIcon image){
        this.bgImageFile = file;
        this.bgImage = image;
    }
    public void updateBackgroundImageMode(boolean image2D, boolean image3D){
        this.useBackgroundImage2D = image2D;
        this.useBackgroundImage3D = image3D;
    }
    public void updateBackgroundColor(Color bg2DColor, Color bg3DColor){
        this.bg2DColor = bg2DColor;
        this.bg3DColor = bg3DColor;
    }
    /**
     * Only the edge colour is pushed to the graph, and only when the GUI has a data control. The
     * two label colours are just stored.
     */
    public void updateEdgeAndLabelColor(Color edge, Color nodeLabel, Color edgeLabel){
        this.edgeColor = edge;
        this.nodeLabelColor = nodeLabel;
        this.edgeLabelColor = edgeLabel;
        if (gui.getDataControl() != null)
            graph.updateEdgeColorGraph(this.edgeColor);
    }
    /**
     * Stores all four flags, then pushes the fading mode and direct-contact label to the graph
     * before deciding the node size.
     */
    public void updateVisualization(boolean labelled, boolean egoLegendNodeSize, boolean directContacs, boolean focussedNodeSize){
        this.labelledFadingMode = labelled;
        this.increasedEgoLegendNodeSize = egoLegendNodeSize;
        this.increasedFocussedNodeSize = focussedNodeSize;
        this.focussedDirectContacts = directContacs;

        graph.setLabelledFadingMode(labelled);
        graph.setDCLabel(focussedDirectContacts);

        // Because && binds tighter than ||, enlargement applies when the focussed-size flag is on
        // and the graph reports an ego or direct-contact label, or when the ego-legend flag is on
        // and the graph is in ego-legend mode. For example, focussedNodeSize false,
        // egoLegendNodeSize true and isEgoLegend true gives setSize(true).
        if(focussedNodeSize && graph.isEgoOrDirectContactsLabel() || egoLegendNodeSize &&graph.isEgoLegend()){
            graph.setSize(true);
        }else{
            graph.setSize(false);
        }
    }

    /**
     * Has the same effect as setNodeLabelColor; the edge label colour is left unchanged.
     */
    public void updateLabelColor(Color col){
        this.nodeLabelColor = col;
    }


    //------------------------------------------------------- Properties -----------------------------------------------------------

    /**
     * Loads the configurations from a property file
     */

    public void loadConfigurationsFromFile() {

        // Each getPropertyValue call takes a key, a default and the loaded properties. The type of
        // the default selects the overload, so int, float, boolean, Color and String values are
        // read accordingly.
        props = PropertiesInterface.loadProperties(filename);
        timeControlMaxIntervals = PropertiesInterface.getPropertyValue("TimeControlMaxIntervals", 1000, props);
        timeControlSpeed = PropertiesInterface.getPropertyValue("TimeControlSpeed", 150, props);
        timeControlNodeMovement = PropertiesInterface.getPropertyValue("TimeControlNodeMovement", 45, props);
        timeControlMinSteps = PropertiesInterface.getPropertyValue("TimeControlMinSteps", 10, props);

        bg2DColor = PropertiesInterface.getPropertyValue("Background2DColor", Color.WHITE, props);
        bg3DColor = PropertiesInterface.getPropertyValue("Background3DColor", Color.BLACK, props);
        useBackgroundImage2D = PropertiesInterface.getPropertyValue("Use2DBackgroundImage", false, props);
        useBackgroundImage3D = PropertiesInterface.getPropertyValue("Use3DBackgroundImage", false, props);

        // A File is built from whatever path was read. Only an exception while constructing the
        // ImageIcon clears both the file and the icon to null.
        String imageFilename = PropertiesInterface.getPropertyValue("BackgroundImagePath", "", props);
        bgImageFile = new File(imageFilename);
        try {
            bgImage = new ImageIcon(bgImageFile.getAbsolutePath());
        } catch (Exception e) {
            bgImageFile = null;
            bgImage = null;
        }
        nodeTransparency = PropertiesInterface.getPropertyValue("NodeTransparency", 1.0f, props);
        nodeLabelTransparency = PropertiesInterface.getPropertyValue("NodeLabelTransparency", 1.0f, props);
        edgeTransparency = PropertiesInterface.getPropertyValue("EdgeTransparency", 1.0f, props);
        edgeLabelTransparency = PropertiesInterface.getPropertyValue("EdgeLabelTransparency", 1.0f, props);
        applyTransparency = PropertiesInterface.getPropertyValue("ApplyTransparency", true, props);
        applyOnlyToFadedNodes = PropertiesInterface.getPropertyValue("ApplyOnlyToFadedNodes", false, props);
        applyOnlyToTimeAnimation = PropertiesInterface.getPropertyValue("ApplyOnlyToTimeAnimation", false, props);
        edgeColor = PropertiesInterface.getPropertyValue("EdgeColor", Color.DARK_GRAY, props);
        nodeLabelColor = PropertiesInterface.getPropertyValue("NodeLabelColor", Color.BLACK, props);
        edgeLabelColor = PropertiesInterface.getPropertyValue("EdgeLabelColor", Color.GRAY, props);
        highlightActivatedNodes = PropertiesInterface.getPropertyValue("HighlightActivatedNodes", false, props);
        highlightActivatedEdges = PropertiesInterface.getPropertyValue("HighlightActivatedEdges", false, props);
        useDashedLineWithInactiveEdges = PropertiesInterface.getPropertyValue("UseDashedLineWithInactiveEdges", false, props);
        useDashedLineWithInactiveEdges = PropertiesInterface.getPropertyValue("UseDashedLineWithInactiveEdges", false, props);
        dashedLineDashSize = PropertiesInterface.getPropertyValue("DashedLineDashSize", 5f, props);
        dashedLineSpaceSize = PropertiesInterface.getPropertyValue("DashedLineSpaceSize", 1f, props);
        labelledFadingMode = PropertiesInterface.getPropertyValue("LabelledFadingMode", false, props);
        increasedEgoLegendNodeSize = PropertiesInterface.getPropertyValue("IncreasedEgoLegendNodeSize", false, props);
        increasedFocussedNodeSize = PropertiesInterface.getPropertyValue("IncreasedFocussedNodeSize", false, props);
        focussedDirectContacts = PropertiesInterface.getPropertyValue("FocussedDirectContacts", false, props);

        // A missing key falls back to an empty path, and any path that does not exist leaves
        // exportDirectory null.
        String exportDirName = PropertiesInterface.getPropertyValue("ExportDirectoryPath", "", props);

        exportDirectory = new File(exportDirName);
        if(!exportDirectory.exists())
            exportDirectory = null;
 
    }

    /**
     * Stores the current configuration to a property file
     */

    public void saveConfigurationsToFile() {
        // Writes the same keys that loadConfigurationsFromFile reads, so a value saved here is
        // picked up by the next load.
        PropertiesInterface.setPropertyValue("TimeControlMaxIntervals", timeControlMaxIntervals, props);
        PropertiesInterface.setPropertyValue("TimeControlSpeed", timeControlSpeed, props);
        PropertiesInterface.setPropertyValue("TimeControlNodeMovement", timeControlNodeMovement, props);
        PropertiesInterface.setPropertyValue("TimeControlMinSteps", timeControlMinSteps, props);
        PropertiesInterface.setPropertyValue("Use2DBackgroundImage", useBackgroundImage2D, props);
        PropertiesInterface.setPropertyValue("Use3DBackgroundImage", useBackgroundImage3D, props);
        // A null image file is written as an empty path rather than leaving the key unchanged.
        PropertiesInterface.setPropertyValue("BackgroundImagePath", bgImageFile != null ? bgImageFile.getAbsolutePath() : "", props);
        PropertiesInterface.setPropertyValue("Background2DColor", bg2DColor, props);
        PropertiesInterface.setPropertyValue("Background3DColor", bg3DColor, props);
        PropertiesInterface.setPropertyValue("NodeTransparency", nodeTransparency, props);
        PropertiesInterface.setPropertyValue("NodeLabelTransparency", nodeLabelTransparency, props);
        PropertiesInterface.setPropertyValue("EdgeTransparency", edgeTransparency, props);
        PropertiesInterface.setPropertyValue("EdgeLabelTransparency", edgeLabelTransparency, props);
        PropertiesInterface.setPropertyValue("ApplyTransparency", applyTransparency, props);
        PropertiesInterface.setPropertyValue("ApplyOnlyToFadedNodes", applyOnlyToFadedNodes, props);
        PropertiesInterface.setPropertyValue("ApplyOnlyToTimeAnimation", applyOnlyToTimeAnimation, props);
        PropertiesInterface.setPropertyValue("EdgeColor", edgeColor, props);
        PropertiesInterface.setPropertyValue("NodeLabelColor", nodeLabelColor, props);
        PropertiesInterface.setPropertyValue("EdgeLabelColor", edgeLabelColor, props);
        PropertiesInterface.setPropertyValue("HighlightActivatedNodes",highlightActivatedNodes, props);
        PropertiesInterface.setPropertyValue("HighlightActivatedEdges",highlightActivatedEdges, props);
        PropertiesInterface.setPropertyValue("UseDashedLineWithInactiveEdges", useDashedLineWithInactiveEdges, props);
        PropertiesInterface.setPropertyValue("DashedLineDashSize", dashedLineDashSize, props);
        PropertiesInterface.setPropertyValue("DashedLineSpaceSize", dashedLineSpaceSize, props);
        PropertiesInterface.setPropertyValue("LabelledFadingMode", labelledFadingMode, props);
        PropertiesInterface.setPropertyValue("IncreasedEgoLegendNodeSize", increasedEgoLegendNodeSize, props);
        PropertiesInterface.setPropertyValue("IncreasedFocussedNodeSize", increasedFocussedNodeSize, props);
        PropertiesInterface.setPropertyValue("FocussedDirectContacts", focussedDirectContacts, props);

        // A null export directory is written as an empty path; otherwise its absolute path is
        // written.
        if(exportDirectory != null){
            PropertiesInterface.setPropertyValue("ExportDirectoryPath", exportDirectory.getAbsolutePath(), props);
        }else{
            PropertiesInterface.setPropertyValue("ExportDirectoryPath", "", props);
        }

        // An IOException is printed to standard output and not rethrown, so the caller cannot tell
        // that saving failed.
        try {
            PropertiesInterface.saveProperties(filename, props);
        } catch (IOException e) {
            System.out.println("Could not save configuration properties!");
            e.printStackTrace();
        }

    }

    //----------------------------------------------------------- Getter/Setter ---------------------------------------------------------------

    public float getEdgeLabelTransparency() {
        return edgeLabelTransparency;
    }

    public void setEdgeLabelTransparency(float edgeLabelTransparency) {
        this.edgeLabelTransparency = edgeLabelTransparency;
    }

    public float getEdgeTransparency() {
        return edgeTransparency;
    }

    public void setEdgeTransparency(float edgeTransparency) {
        this.edgeTransparency = edgeTransparency;
    }

    public CommetrixGui getGui() {
        return gui;
    }

    public void setGui(CommetrixGui gui) {
        this.gui = gui;
    }

    public float getNodeLabelTransparency() {
        return nodeLabelTransparency;
    }

    public void setNodeLabelTransparency(float nodeLabelTransparency) {
        this.nodeLabelTransparency = nodeLabelTransparency;
    }

    public float getNodeTransparency() {
        return nodeTransparency;
    }

    public void setNodeTransparency(float nodeTransparency) {
        this.nodeTransparency = nodeTransparency;
    }

    public boolean isApplyOnlyToFadedNodes() {
        return applyOnlyToFadedNodes;
    }

    public void setApplyOnlyToFadedNodes(boolean applyOnlyToFadedNodes) {
        this.applyOnlyToFadedNodes = applyOnlyToFadedNodes;
    }

    public boolean isApplyOnlyToTimeAnimation() {
        return applyOnlyToTimeAnimation;
    }

    public void setApplyOnlyToTimeAnimation(boolean applyOnlyToTimeAnimation) {
        this.applyOnlyToTimeAnimation = applyOnlyToTimeAnimation;
    }

    public boolean isApplyTransparency() {
        return applyTransparency;
    }

    public void setApplyTransparency(boolean applyTransparency) {
        this.applyTransparency = applyTransparency;
    }

    public Color getBg2DColor() {
        return bg2DColor;
    }

    public void setBg2DColor(Color bg2DColor) {
        this.bg2DColor = bg2DColor;
    }

    public Color getBg3DColor() {
        return bg3DColor;
    }

    public void setBg3DColor(Color bg3DColor) {
        this.bg3DColor = bg3DColor;
    }

    public ImageIcon getBgImage() {
        return bgImage;
    }

    public void setBgImage(ImageIcon bgImage) {
        this.bgImage = bgImage;
    }

    public File getBgImageFile() {
        return bgImageFile;
    }

    /**
     * Replaces only the file; the stored icon is not reloaded, so the two can diverge.
     */
    public void setBgImageFilePath(File bgImageFile) {
        this.bgImageFile = bgImageFile;
    }

    /**
     * Returns true only when the 2D flag is set and an icon is present. For example, a flag of
     * true with a null icon gives false.
     */
    public boolean isUseBackgroundImage2D() {
        if(useBackgroundImage2D){
            if(bgImage != null){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    public void setUseBackgroundImage2D(boolean useBackgroundImage2D) {
        this.useBackgroundImage2D = useBackgroundImage2D;
    }

    /**
     * Returns true only when the 3D flag is set and a background image file is present; the icon
     * is not checked here.
     */
    public boolean isUseBackgroundImage3D() {
        if(useBackgroundImage3D){
            if(bgImageFile != null){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    public void setUseBackgroundImage3D(boolean useBackgroundImage3D) {
        this.useBackgroundImage3D = useBackgroundImage3D;
    }

    public int getTimeControlNodeMovement() {
        return timeControlNodeMovement;
    }

    public void setTimeControlNodeMovement(int timeControlNodeMovement) {
        this.timeControlNodeMovement = timeControlNodeMovement;
    }

    public Color getEdgeColor() {
        return edgeColor;
    }

    public void setEdgeColor(Color edgeColor) {
        this.edgeColor = edgeColor;
    }

    public Color getNodeLabelColor() {
        return nodeLabelColor;
    }

    public void setNodeLabelColor(Color labelColor) {
        this.nodeLabelColor = labelColor;
    }

    public Color getEdgeLabelColor() {
        return edgeLabelColor;
    }

    public void setEdgeLabelColor(Color labelColor) {
        this.edgeLabelColor = labelColor;
    }

    public float getDashedLineDashSize() {
        return dashedLineDashSize;
    }

    public void setDashedLineDashSize(float dashedLineDashSize) {
        this.dashedLineDashSize = dashedLineDashSize;
    }

    public float getDashedLineSpaceSize() {
        return dashedLineSpaceSize;
    }

    public void setDashedLineSpaceSize(float dashedLineSpaceSize) {
        this.dashedLineSpaceSize = dashedLineSpaceSize;
    }

    public boolean isHighlightActivatedEdges() {
        return highlightActivatedEdges;
    }

    public void setHighlightActivatedEdges(boolean highlightActivatedEdges) {
        this.highlightActivatedEdges = highlightActivatedEdges;
    }

    public boolean isHighlightActivatedNodes() {
        return highlightActivatedNodes;
    }

    public void setHighlightActivatedNodes(boolean highlightActivatedNodes) {
        this.highlightActivatedNodes = highlightActivatedNodes;
    }

    public boolean isUseDashedLineWithInactiveEdges() {
        return useDashedLineWithInactiveEdges;
    }

    public void setUseDashedLineWithInactiveEdges(boolean useDashedLineWithInactiveEdges) {
        this.useDashedLineWithInactiveEdges = useDashedLineWithInactiveEdges;
    }

    public boolean isFocussedDirectContacts() {
        return focussedDirectContacts;
    }

    public void setFocussedDirectContacts(boolean focussedDirectContacts) {
        this.focussedDirectContacts = focussedDirectContacts;
    }

    public boolean isIncreasedEgoLegendNodeSize() {
        return increasedEgoLegendNodeSize;
    }

    public void setIncreasedEgoLegendNodeSize(boolean increasedEgoLegendNodeSize) {
        this.increasedEgoLegendNodeSize = increasedEgoLegendNodeSize;
    }

    public boolean isIncreasedFocussedNodeSize() {
        return increasedFocussedNodeSize;
    }

    public void setIncreasedFocussedNodeSize(boolean increasedFocussedNodeSize) {
        this.increasedFocussedNodeSize = increasedFocussedNodeSize;
    }

    public boolean isLabelledFadingMode() {
        return labelledFadingMode;
    }

    public void setLabelledFadingMode(boolean labelledFadingMode) {
        this.labelledFadingMode = labelledFadingMode;
    }

    /**
     * There is no matching setter. Only updateExport and loading assign this field, and it may be
     * null.
     */
    public File getExportDirectory() {
        return exportDirectory;
    }

    public int getTimeControlMinSteps() {
        return timeControlMinSteps;
    }

    /**
     * Stores the minimum step count only; it reaches the time visualisation through
     * updateBasicTimeVis or the getter.
     */
    public void setTimeControlMinSteps(int value) {
        this.timeControlMinSteps = value;
    }
}
