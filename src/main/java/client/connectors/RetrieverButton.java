package client.connectors;

/**
 * This class is used to give a Connector the possiblity to define, which buttons should be on the
 * dialog it creates to ask for parameters, and which value to Return on clicking one of them.
 *
 */
public class RetrieverButton {
    /** the text of the button */
  private String buttonText;
  /** specifies what to do on pressing Enter on a text-inputkomponent */
  private boolean isOkButton;
  /** deteremines, whether the button is the default button, i.e. activated by pressing enter */
  private boolean isDefaultButton;


  /** default constructor */
  public RetrieverButton () { }


  /**
   * Creates a new Button, that is not default button.
   *
   * @param buttonText
   *            to be shown
   * @param isOkButton
   *            see {@link #isOkButton()}
   */
  public RetrieverButton (String buttonText, boolean isOkButton) {
    this(buttonText, isOkButton, false);
  }


  /**
   * Creates a new Button.
   *
   * @param buttonText
   *            to be shown
   * @param isOkButton
   *            see {@link #isOkButton()}
   * @param isDefaultButton
   *            see {@link #isDefaultButton()}
   */
  public RetrieverButton (String buttonText, boolean isOkButton, boolean isDefaultButton) {
    this.buttonText = buttonText;
    this.isOkButton = isOkButton;
    this.isDefaultButton = isDefaultButton;
  }

  /**
   * Gets the text of the button.
   *
   * @return the buttonText
   */
  public String getButtonText() {
    return this.buttonText;
  }

  /**
   * Tests, whether the button is the default button.
   *
   * @return true, if it is the default button
   */
  public boolean isDefaultButton() {
    return this.isDefaultButton;
  }

  /**
   * Specifies, what to do on pressing Enter on a text-inputkomponent.
   *
   * @return true, if on pressing enter should be no new line, but a leaving of the dialog with the
   *         corresponding values
   */
  public boolean isOkButton() {
    return this.isOkButton;
  }

  /**
   * Sets the text of the button.
   *
   * @param buttonText
   *            to be shown
   */
  public void setButtonText(String buttonText) {
    this.buttonText = buttonText;
  }

  /**
   * Specifies, whether the button is the default button.
   *
   * @param isDefaultButton
   *            true, if it should be the default button
   */
  public void setDefaultButton(boolean isDefaultButton) {
    this.isDefaultButton = isDefaultButton;
  }


  /**
   * Specifies,, what to do on pressing Enter on a text-inputkomponent.
   *
   * @param isOkButton
   *            true, if on pressing enter should be no new line, but a leaving of the dialog with
   *            the corresponding values
   */
  public void setOkButton(boolean isOkButton) {
    this.isOkButton = isOkButton;
  }
}
