package com.obraren.content.model;

/**
 * The configuration of a content source: its id at the content platform.
 */
public class ContentConfig {

    public String sourceId;
}
