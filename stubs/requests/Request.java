// Stand-in for Google Play services: a request paired with its completer (TaskPair).
package requests;

public interface Request {
}
