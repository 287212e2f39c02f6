// Stand-in for Play Games' PlayerEntity: a copy of a player.
package com.google.android.gms.games;

public final class PlayerEntity implements Player {
    private final String playerId;

    public PlayerEntity(Player player) {
        this.playerId = player.getPlayerId();
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }
}
