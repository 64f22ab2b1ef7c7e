package com.bravirel.jbuddy.bots.ide;

/**
 * Marks the listeners that only a {@link BotTree} creates.
 */
class BotTreeAccess {
}
