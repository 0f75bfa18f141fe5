package app.specs;

/** A widget spec whose light icon has a colour between its off and on colours. */
public interface IntermediateColorSpec {
    /** The colour resource of the intermediate state. */
    int getIntermediateColor();
}
