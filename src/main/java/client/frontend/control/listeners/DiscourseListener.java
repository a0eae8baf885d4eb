package client.frontend.control.listeners;

import backend.genericElements.Discourse;

/**
 * A class will has to implement this interface if will listen
 * to the discourse such that the object has to be informed,
 * if the current discourse will be replaced.
 * This only happens if the displayed user changes.
 *
 */
public interface DiscourseListener {
    /**
     * replaces the old discourse with the new one and calls the visualization method of the listener to
     * visualize the new discourse
     * @param disc the discourse to be set
     */
    public void setDiscourse(Discourse disc);

    /**
     * prepares the listener to remove the discourse
     */
    public void removeDiscourse();
}
