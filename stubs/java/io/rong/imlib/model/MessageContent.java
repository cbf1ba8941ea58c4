// Stand-in for the RongCloud IM client (io.rong.imlib / io.rong.message), a host service (IM cloud),
// written from the project's calls: the body of a message.
package io.rong.imlib.model;

public abstract class MessageContent {
    /** The type name the cloud knows the body by. */
    public abstract String getObjectName();
}
