package cfca.ra.toolkit.exception;

/**
 * Stand-in for the exception of the CFCA RA toolkit, which no registry serves.
 */
public class RATKException extends Exception {

    private static final long serialVersionUID = 1L;
}
