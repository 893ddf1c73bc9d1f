package de.brinozo.vzbackpack.look_readme;

/**
 * Inherits ContainerHandler's Base64 object-stream encoding without any changes.
 */
public class ContainerHandlerModern extends ContainerHandler {
}
