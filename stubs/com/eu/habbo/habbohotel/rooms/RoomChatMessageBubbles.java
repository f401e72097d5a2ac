// Stand-in for the Arcturus emulator.
package com.eu.habbo.habbohotel.rooms;

public enum RoomChatMessageBubbles { STAFF }
