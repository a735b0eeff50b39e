// Stand-in for the card-stack view library (not served): the side the cards behind the top card
// peek out from.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None,
    Top,
    Bottom,
    Left,
    Right
}
