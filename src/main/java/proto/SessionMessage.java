/*
 * Immutable report of a session, made through Builder. The builder gathers verbosities in a
 * mutable list, and build passes a new copy of it that the message wraps read-only, so later
 * builder calls do not reach a built message. The builder's id starts as an empty string.
 */
package proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A session as it is reported: its id and verbosities.
 */
public final class SessionMessage {
    public final String sessionId;
    public final List<SessionVerbosity> sessionVerbosity;

    public SessionMessage(String sessionId, List<SessionVerbosity> sessionVerbosity) {
        this.sessionId = sessionId;
        // The wrapper blocks changes through the getter but still reflects the list passed in;
        // build hands over a fresh copy that nothing else holds.
        this.sessionVerbosity = Collections.unmodifiableList(sessionVerbosity);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<SessionVerbosity> getSessionVerbosityList() {
        return sessionVerbosity;
    }

    public static final class Builder {
        public String sessionId = "";
        public final List<SessionVerbosity> sessionVerbosity = new ArrayList<>();

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder addSessionVerbosity(SessionVerbosity verbosity) {
            sessionVerbosity.add(verbosity);
            return this;
        }

        public SessionMessage build() {
            return new SessionMessage(sessionId, new ArrayList<>(sessionVerbosity));
        }
    }
}
