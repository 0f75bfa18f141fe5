package billing;

/** Tells whether the user has the pro features through another way than a purchase. */
public interface ProChecker {
    boolean isPro();
}
