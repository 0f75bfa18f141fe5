package listeners;

/** Actions and commands that come from a wheel, controller or the PC. */
public interface RemoteActionListener {
    void onRemoteAction(int action);

    void onRemoteCommand(int nid, int type, int count, int group, String title);
}
