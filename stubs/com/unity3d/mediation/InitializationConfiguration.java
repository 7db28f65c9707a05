// Stand-in for the Unity Mediation ad SDK: holds the game id and listener that initialisation uses.
package com.unity3d.mediation;

public class InitializationConfiguration {
    final String gameId;
    final IInitializationListener listener;

    private InitializationConfiguration(String gameId, IInitializationListener listener) {
        this.gameId = gameId;
        this.listener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String gameId;
        private IInitializationListener listener;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setInitializationListener(IInitializationListener listener) {
            this.listener = listener;
            return this;
        }

        public InitializationConfiguration build() {
            return new InitializationConfiguration(gameId, listener);
        }
    }
}
