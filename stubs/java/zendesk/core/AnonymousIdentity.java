// Stands in for the Zendesk SDK's AnonymousIdentity.
package zendesk.core;

public class AnonymousIdentity implements Identity {
    public static class Builder {
        public Identity build() {
            return new AnonymousIdentity();
        }
    }
}
