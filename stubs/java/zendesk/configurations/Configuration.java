// Stands in for the Zendesk SDK's screen Configuration.
package zendesk.configurations;

public interface Configuration {
}
