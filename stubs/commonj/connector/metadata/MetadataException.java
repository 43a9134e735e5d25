/*
 * Stand-in for the metadata discovery API's exception, which no registry serves.
 */
package commonj.connector.metadata;

public class MetadataException extends Exception {

    public MetadataException(String message) {
	super(message);
    }

    public MetadataException(String message, Throwable cause) {
	super(message, cause);
    }
}
