package backend;

import java.io.Serializable;

/**
 * This class simply exists to mark all objects from Commetrix as Commetrix-Objects.
 */
public class CommetrixObject implements Serializable {
}
