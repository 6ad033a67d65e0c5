/*
 * Lists four ML features: face detection, smart reply, translation and entity extraction.
 */
package mlkit;

public enum MlFeature {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION
}
