package app.input;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface DashboardHostActivity {
	void onEntryUpdated(long id, int status);
}
