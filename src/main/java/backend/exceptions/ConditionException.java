package backend.exceptions;

/**
 * Unchecked exception that does not have to be declared where it is thrown.
 */
public class ConditionException extends RuntimeException {

}
