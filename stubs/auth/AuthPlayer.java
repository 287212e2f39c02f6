// Stand-in for Play Games: the signed-in player (PlayerHolder).
package auth;

public interface AuthPlayer {
}
