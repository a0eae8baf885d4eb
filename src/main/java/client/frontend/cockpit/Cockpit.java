/*
 * Window that collects chart panels in a grid for the selected graph measures. showDiagrams builds
 * separate panels per measure, while showCombinedDiagrams merges all checked measures into at most
 * one trend panel and one interval panel, each sharing one value range. In both, option 0 of a
 * selection means average, 1 trend and 2 interval. The measure's interval count is set before
 * charting, and every panel goes through addPanel, which adds it to the content pane and reshapes
 * the grid. The background color is read when a panel is created, so setBackgroundColor affects
 * only later panels.
 */
package client.frontend.cockpit;

import backend.resource.InputReader;

import client.backend.measuring.DegreeDistribution;
import client.backend.measuring.Measure;
import client.frontend.graph.Graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class Cockpit extends JFrame {

    private final int width = 640;
    private final int height = 480;
    private Container c;
    private Color back;
    /**
     * One row, with the column count derived from the number of components, and 5-pixel gaps;
     * addPanel changes the row count as panels arrive.
     */
    private GridLayout layout = new GridLayout(1, 0, 5, 5);
    /**
     * Counts the panels added since the frame was built and is never reset, so the grid shape
     * depends on every earlier showDiagrams or showCombinedDiagrams call.
     */
    private int layoutCounter = 0;

    public Cockpit() {
        this.initialize();
    }

    /** Sets the background color of diagrams added afterwards
     *  @param bGr New background color
     */
    public void setBackgroundColor(Color bGr) {
        this.back = bGr;
    }
    
    /** Sets up the frame and its layout */
    private void initialize() {
        this.setSize(width, height);
        this.setTitle("CMXCockpit");
        this.setIconImage(InputReader.getImageFromFile("client/pics/icons/showcockpit.gif"));
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setVisible(true);
        this.setAlwaysOnTop(true);
        // Opaque light grey default, used for the content pane and for any panel built before
        // setBackgroundColor is called.
        this.back = new Color(240, 240, 240, 255);
        c = this.getContentPane();
        c.setBackground(back);
        c.setLayout(layout);
    }

    /** Shows the diagrams for individual measure selection
     *  @param graph Current graph
     *  @param amountOfIntervals Number of time intervals
     *  @param mesSel ArrayList of measure selection
     */
    public void showDiagrams(Graph graph, int amountOfIntervals, ArrayList mesSel) {
        // The list is raw, so each element is cast to MeasureSelection, and any other element type
        // throws ClassCastException.
        for (int i = 0; i < mesSel.size(); i++) {
            MeasureSelection mes = (MeasureSelection) mesSel.get(i);
            // A selection with none of the three options checked gets no interval count and no
            // panel.
            if (mes.getCheckedOptions().get(0) || mes.getCheckedOptions().get(1) || mes.getCheckedOptions().get(2)) {
                Measure measure = mes.getMeasure();
                measure.setTimeInterval(amountOfIntervals);
                paintMeasuringDiagram(mes, measure);
            }
        }
    }

    /** Shows the combined diagrams
     *  @param amountOfIntervals Number of time intervals
     *  @param mesSel ArrayList of measure selection
     */
    public void showCombinedDiagrams(int amountOfIntervals, ArrayList mesSel) {
        for (int i = 0; i < mesSel.size(); i++) {
            // Only trend or interval selections get the interval count, since the combined painter
            // draws no average charts.
            if (((MeasureSelection) mesSel.get(i)).getCheckedOptions().get(1) || ((MeasureSelection) mesSel.get(i)).getCheckedOptions().get(2)) {
                ((MeasureSelection) mesSel.get(i)).getMeasure().setTimeInterval(amountOfIntervals);
            }
        }
        // Runs even when nothing is checked; both lists are then empty and no panel is added.
        paintCombinedMeasuringDiagram(mesSel);
    }

    /** Paints combined diagram
     *  @param mesSels List of MeasureSelection
     */
    private void paintCombinedMeasuringDiagram(ArrayList mesSels) {
        // Starts from the largest measure min and max in the list, then lets digit-only user
        // bounds override them. The loop keeps overwriting, so the last selection with a valid
        // value wins: user maxima "80" then "50" give 50.
        ArrayList trends = getTrendMeasureSelection(mesSels);
        int min = getMin(trends);
        int max = getMax(trends);
        for (int i = 0; i < trends.size(); i++) {
            if (checkMinMax(((MeasureSelection) trends.get(i)).getMin())) {
                min = Integer.parseInt(((MeasureSelection) trends.get(i)).getMin());
            }
            if (checkMinMax(((MeasureSelection) trends.get(i)).getMax())) {
                max = Integer.parseInt(((MeasureSelection) trends.get(i)).getMax());
            }
        }
        // With no trend selection no trend panel is built, which also keeps the title code below
        // from reading index -1.
        if (trends.size() > 0) {
            JPanel recPanel = new JPanel();
            recPanel.setBackground(back);
            String title = "";
            // Joins the measure names with slashes, so two measures A and B give the title "A/B
            // Trend".
            for (int i = 0; i < (trends.size()-1); i++) {
                title += ((MeasureSelection) trends.get(i)).getMeasure().toString() + "/";
            }
            title += ((MeasureSelection) trends.get(trends.size() - 1)).getMeasure().toString();
            recPanel.setBorder(new TitledBorder(title + " Trend"));
            recPanel.setLayout(new BorderLayout());
            // One model per measure, all with the same min and max, so the curves share one scale
            // inside a single renderer.
            HistoryChartModel[] model = new HistoryChartModel[trends.size()];
            for (int i = 0; i < trends.size(); i++) {
                Measure mes = ((MeasureSelection) trends.get(i)).getMeasure();
                model[i] = new HistoryChartModel(mes.toString() + " Trend", mes.getUnit(),
                        mes.getTimeIntervals(), mes.getTrend(),
                        min, max);
            }
            HistoryChartRenderer his = new HistoryChartRenderer(model);
            recPanel.add(his, BorderLayout.CENTER);
            this.addPanel(recPanel);
            his.updateUI();
        }

        // The interval panel repeats the same steps, but min and max are recomputed from the
        // interval selections only.
        ArrayList intervals = getIntervalMeasureSelection(mesSels);
        min = getMin(intervals);
        max = getMax(intervals);
        for (int i = 0; i < intervals.size(); i++) {
            if (checkMinMax(((MeasureSelection) intervals.get(i)).getMin())) {
                min = Integer.parseInt(((MeasureSelection) intervals.get(i)).getMin());
            }
            if (checkMinMax(((MeasureSelection) intervals.get(i)).getMax())) {
                max = Integer.parseInt(((MeasureSelection) intervals.get(i)).getMax());
            }
        }
        if (intervals.size() > 0) {
            JPanel recPanel = new JPanel();
            recPanel.setBackground(back);
            String title = "";
            for (int i = 0; i < (intervals.size()-1); i++) {
                title += ((MeasureSelection) intervals.get(i)).getMeasure().toString() + "/";
            }
            title += ((MeasureSelection) intervals.get(intervals.size() - 1)).getMeasure().toString();
            recPanel.setBorder(new TitledBorder(title + " Interval"));
            recPanel.setLayout(new BorderLayout());            
            HistoryChartModel[] model = new HistoryChartModel[intervals.size()];
            for (int i = 0; i < intervals.size(); i++) {
                Measure mes = ((MeasureSelection) intervals.get(i)).getMeasure();
                model[i] = new HistoryChartModel(mes.toString() + " Interval", mes.getUnit(),
                        mes.getTimeIntervals(), mes.getValuesForTimeIntervals(),
                        min, max);
            }
            HistoryChartRenderer his = new HistoryChartRenderer(model);
            recPanel.add(his, BorderLayout.CENTER);
            this.addPanel(recPanel);
            his.updateUI();
        }
    }

    /** Returns all checked trend measure selection
     *  @param mesSels List of MeasureSelection
     *  @return List of trend selected MeasureSelection
     */
    private ArrayList getTrendMeasureSelection(ArrayList mesSels) {
        ArrayList trends = new ArrayList();
        for (int i = 0; i < mesSels.size(); i++) {
            if (((MeasureSelection) mesSels.get(i)).getCheckedOptions().get(1)) {
                trends.add(mesSels.get(i));
            }
        }
        return trends;
    }

    /** Returns all checked interval measure selection
     *  @param mesSels List of MeasureSelection
     *  @return List of interval selected MeasureSelection
     */
    private ArrayList getIntervalMeasureSelection(ArrayList mesSels) {
        ArrayList intervals = new ArrayList();
        for (int i = 0; i < mesSels.size(); i++) {
            if (((MeasureSelection) mesSels.get(i)).getCheckedOptions().get(2)) {
                intervals.add(mesSels.get(i));
            }
        }
        return intervals;
    }

    /** Returns the biggest max value of all given MeasureSelection
     *  @param measures List of MeasureSelection
     *  @return Biggest max value
     */
    private int getMax(ArrayList measures) {
        // Starts at 0, so an empty list, or one with only negative maxima, yields 0.
        int max = 0;
        for (int i = 0; i < measures.size(); i++) {
            if (((MeasureSelection) measures.get(i)).getMeasure().getMax() > max) {
                max = ((MeasureSelection) measures.get(i)).getMeasure().getMax();
            }
        }
        return max;
    }

    /** Returns the biggest min value of all given MeasureSelection
     *  @param measures List of MeasureSelection
     *  @return Biggest min value
     */
    private int getMin(ArrayList measures) {
        // Keeps the largest measure minimum, starting from 0: mins 2 and 5 give 5, and an empty
        // list or only negative mins give 0.
        int min = 0;
        for (int i = 0; i < measures.size(); i++) {
            if (((MeasureSelection) measures.get(i)).getMeasure().getMin() > min) {
                min = ((MeasureSelection) measures.get(i)).getMeasure().getMin();
            }
        }
        return min;
    }

    /** Paints individual diagrams
     *  @param mesSel MeasureSelection
     *  @param measure The measure
     */
    private void paintMeasuringDiagram(MeasureSelection mesSel, Measure measure) {
        // The measure's own range is the default; a selection bound made only of digits replaces
        // it, so negative or non-numeric text leaves the default.
        int min = measure.getMin();
        int max = measure.getMax();
        if (checkMinMax(mesSel.getMin())) {
            min = Integer.parseInt(mesSel.getMin());
        }
        if (checkMinMax(mesSel.getMax())) {
            max = Integer.parseInt(mesSel.getMax());
        }
        if (mesSel.getCheckedOptions().get(0)) {
            // The degree distribution measure is recognised by its display name and shown as a bar
            // chart of its distribution, after a cast to DegreeDistribution. Every other measure
            // gets a meter of its current value.
            if (!measure.toString().equals("Degree Distribution")) {
                JPanel recPanel = new JPanel();
                recPanel.setBackground(back);
                recPanel.setBorder(new TitledBorder("Average " + measure.toString()));
                recPanel.setLayout(new BorderLayout());                
                MeterChartModel model = new MeterChartModel("Average " + measure.toString(), measure.getUnit(), measure.getValue(), min, max);
                MeterChartRenderer met = new MeterChartRenderer(model);
                recPanel.add(met, BorderLayout.CENTER);
                this.addPanel(recPanel);
                met.updateUI();
            } else {
                JPanel ddPanel = new JPanel();
                ddPanel.setBackground(back);
                ddPanel.setBorder(new TitledBorder("Average " + measure.toString()));
                ddPanel.setLayout(new BorderLayout());            
                BarChartModel model = new BarChartModel("Average " + measure.toString(), measure.getUnit(), ((DegreeDistribution) measure).getDegreeDistribution(), min, max);
                BarChartRenderer bar = new BarChartRenderer(model);
                ddPanel.add(bar, BorderLayout.CENTER);
                this.addPanel(ddPanel);
                bar.updateUI();
            }
        }
        if (mesSel.getCheckedOptions().get(1)) {
            // Trend charts are built only for measures other than the degree distribution, so
            // checking trend for it adds no panel.
            if (!measure.toString().equals("Degree Distribution")) {
                JPanel recPanel = new JPanel();
                recPanel.setBackground(back);
                recPanel.setBorder(new TitledBorder(measure.toString() + " Trend"));
                recPanel.setLayout(new BorderLayout());                
                HistoryChartModel model = new HistoryChartModel(measure.toString() + " Trend", measure.getUnit(),
                        measure.getTimeIntervals(), measure.getTrend(),
                        min, max);
                HistoryChartRenderer his = new HistoryChartRenderer(model);
                recPanel.add(his, BorderLayout.CENTER);
                this.addPanel(recPanel);
                his.updateUI();
            }
        }
        if (mesSel.getCheckedOptions().get(2)) {
            // Interval charts likewise skip the degree distribution.
            if (!measure.toString().equals("Degree Distribution")) {
                JPanel recPanel = new JPanel();
                recPanel.setBackground(back);
                recPanel.setBorder(new TitledBorder(measure.toString() + " Interval"));
                recPanel.setLayout(new BorderLayout());                
                HistoryChartModel model = new HistoryChartModel(measure.toString() + " Interval", measure.getUnit(),
                        measure.getTimeIntervals(), measure.getValuesForTimeIntervals(),
                        min, max);
                HistoryChartRenderer his = new HistoryChartRenderer(model);
                recPanel.add(his, BorderLayout.CENTER);
                this.addPanel(recPanel);
                his.updateUI();
            }
        }
    }

    /** Adds a new JPanel to the Cockpit and adjusts the number of grid rows
     *  @param pan New JPanel. It contains the diagram.
     */
    private void addPanel(JPanel pan) {
        // Row count by panel number: 1 panel gives 1 row, 2 to 8 give 2, and above 6 the count is
        // divided by 3, so 9 gives 3 and 12 gives 4. With a nonzero row count, GridLayout derives
        // the columns, so 5 panels sit in 2 rows of 3.
        layoutCounter++;
        if (layoutCounter==1) this.layout.setRows(1);
        if (layoutCounter==2) this.layout.setRows(2);
        if (layoutCounter==3) this.layout.setRows(2);
        if (layoutCounter > 3 && layoutCounter <6) this.layout.setRows(layoutCounter/2);
        if (layoutCounter==6) this.layout.setRows(2);
        if (layoutCounter > 6) this.layout.setRows(layoutCounter/3);
        c.add(pan);
    }

    /** Checks for a given String if it consists of digits only
     *  @param value String to check
     *  @return True for digits only, false otherwise
     */
    private boolean checkMinMax(String value) {
        boolean result = false;
        // Pattern.matches requires the whole string to be ASCII digits, so "-5", " 5" and "5.0"
        // all return false.
        if (Pattern.matches("\\d+", value)) {
            return true;
        }
        return result;
    }
    
}
