/*
 * Contract the main application windows implement, so controllers and dialogs can reach the
 * current author and discourse, configuration, flow and data control, progress reporting, time
 * visualisations, the preferences menu item and the expiry date and message counters without
 * depending on a concrete window class.
 */
package client.frontend.gui;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.ShallowDiscourse;

import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.gui.dialogs.ConnectorPropSelectionDialog;
import client.frontend.gui.dialogs.config.CMXConfig;
import client.frontend.gui.support.UserInformation;
import client.frontend.timeVisualisation.TimeVisualization;

import javax.swing.JMenuItem;

public interface CommetrixGui {
    /** The classes a network file may hold; the main windows' readers refuse any other class. */
    String NETWORK_FILE_CLASSES = "java.lang.*;java.util.*;java.sql.Timestamp;backend.**;!*";

    void setCurrAuthor (Author author);

    void updateInfoPanels();

    void setConnectorPropSelectDialog (ConnectorPropSelectionDialog _dialog);

    void setDiscourse(ShallowDiscourse discourse);

    String getExpiringDate();

    long getMessagesLeft();

    void setExpiringDate(String s);

    void setMessagesLeft(long l);

    boolean isClustering();

    int getRelationFilterValue();

    /**
     * repaint and setVisible match java.awt.Component signatures, so a Swing window subclass
     * already provides them.
     */
    void repaint();

    void setVisible (boolean b);

    void setGuiVisible(boolean v);

    boolean getExportOnOff();

    Author getCurrAuth();

    boolean isNodeLabelSelected();

    boolean isEdgeLabelSelected();

    VisualizationFlowControl getFlowControl();

    VisualizationDataControl getDataControl();

    UserInformation getProgress();

    Keyword[] getPositiveOrAllKeywords();

    CMXConfig getConfig();

    void setConfig(CMXConfig config);

    Discourse getCurrDisc();

    void selectTimeVis(TimeVisualization tv);

    void updateTimeVis(TimeVisualization tv);

    JMenuItem getPreferences();

    void setPreferences(JMenuItem preferences);
}
