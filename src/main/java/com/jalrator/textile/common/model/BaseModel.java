package com.jalrator.textile.common.model;

import java.io.Serializable;

/**
 * Marker of the app's data models: what the server's JSON is parsed into and what screens pass
 * along in intents.
 */
public interface BaseModel extends Serializable {
}
