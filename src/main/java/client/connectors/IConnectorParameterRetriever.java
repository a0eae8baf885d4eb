package client.connectors;

import backend.exceptions.BackendException;

import client.connectors.connectorInputElements.ConnectorInputElement;

/**
 * An IConnectorParameterRetriever is used by a Connector to retrieve paramters from his user and to give some information back to it.
 *
 */
public interface IConnectorParameterRetriever {

  /**
   * Retrieves parameters from the user.
   *
   * @param dialogTitle
   *            the title the dialog should have to make clear what it tries to do.
   * @param inputElements
   *            the input elements of witch at least one should be charged
   * @param buttons
   *            The buttons that shall be available to leave the dialog
   * @return the Button that was pressed to leave the dialog.
   * @throws BackendException
   *             if there is some problem with the backend during adding a database-container
   */
  public RetrieverButton connectorRetrieveParameters(String dialogTitle,
                                                     ConnectorInputElement[] inputElements, RetrieverButton[] buttons)
  throws BackendException;


  /**
   * Shows an error message.
   *
   * @param errorMessage
   *            The error message to be shown.
   */
  public void connectorShowError(String errorMessage);


  /**
   * Shows a message
   *
   * @param message
   *            The message to be shown
   */
  public void connectorShowMessage(String message);


  /**
   * Asks a yes/no-question
   *
   * @param message
   *            The message to be shown
   * @return the answer of the question
   */
  public boolean connectorAskQuestion(String message);
}
