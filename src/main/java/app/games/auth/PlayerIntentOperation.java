/*
 * Produces an Intent for one player through a two-step call. execute packs a copy of this
 * operation into task options with method key 6713 and submits them through client.b(0, ...).
 * accept then receives the service wrapper and the callback, builds a PlayerEntity from the
 * player, asks the service for the Intent and completes the callback with it.
 */
package app.games.auth;

import android.content.Intent;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.internal.zzao;

import calls.TaskExecutor;
import calls.TaskOptionsBuilder;
import tasks.PendingTask;
import tasks.ResultCallback;

public final class PlayerIntentOperation implements ApiCallable, TaskExecutor {
    public final Player player;

    public PlayerIntentOperation(Player player) {
        this.player = player;
    }

    @Override
    public void accept(Object api, Object callback) {
        zzaj gamesApi = (zzaj) api;
        ResultCallback resultCallback = (ResultCallback) callback;
        PlayerEntity entity = new PlayerEntity(player);
        Intent intent = ((zzao) gamesApi.getService()).zzi(entity);
        // The extras class loader is set to PlayerEntity's so a PlayerEntity stored in the extras
        // can be unparceled.
        intent.setExtrasClassLoader(PlayerEntity.class.getClassLoader());
        resultCallback.setResult(intent);
    }

    @Override
    public PendingTask execute(com.google.android.gms.common.api.j_2 client) {
        TaskOptionsBuilder builder = TaskOptionsBuilder.builder();
        builder.executor = new PlayerIntentOperation(player);
        builder.methodKey = 6713;
        return client.b(0, builder.build());
    }
}
