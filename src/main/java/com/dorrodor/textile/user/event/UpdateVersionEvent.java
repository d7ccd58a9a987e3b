/*
 * Carries one version string, which is set at construction and stays publicly mutable afterward.
 */
package com.dorrodor.textile.user.event;

public class UpdateVersionEvent {

    public String version;

    public UpdateVersionEvent(String version) {
        this.version = version;
    }
}
