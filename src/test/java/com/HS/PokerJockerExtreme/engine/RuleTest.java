/*
 * Checks each scoring function of Rule, which takes five PokerCard and returns a hand name,
 * against hands chosen to reach its branches. hand() builds the cards from text and scores()
 * asserts one hand per pair of arguments. The director is ended and attached to a GL surface view
 * on a plain activity before any PokerCard is built.
 */
package com.HS.PokerJockerExtreme.engine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.HS.PokerJockerExtreme.node.PokerCard;

import java.util.List;
import java.util.function.Function;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each variant's scoring on hands made for its branches; "" is a hand that pays nothing. */
@RunWith(RobolectricTestRunner.class)
public class RuleTest {
    @Before
    public void engineWithAssets() {
        CCDirector.sharedDirector().end();
        CCDirector.sharedDirector().attachInView(new CCGLSurfaceView(Robolectric.buildActivity(Activity.class).setup().get()));
    }

    /**
     * A card's number is its index here plus one: A is 1, 10 is 10, K is 13.
     */
    private static final List<String> RANKS = List.of("A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K");

    /** Cards as rank and suit, e.g. "10h Ah": A J Q K or a number, c s h d; X is a joker. */
    private static PokerCard[] hand(String cards) {
        // The text needs at least five cards; fewer makes names[i] throw, and more are ignored.
        String[] names = cards.split(" ");
        PokerCard[] hand = new PokerCard[5];
        for (int i = 0; i < 5; i++) {
            String name = names[i];
            // Every card gets the same back image and position; only cardNumber and cardType are
            // set for scoring.
            hand[i] = new PokerCard("img/common/car_1back.png", CGPoint.zero(), false);
            if (name.equals("X")) {
                // A joker is number 14 with type JORKER, whatever its text after X.
                hand[i].cardNumber = 14;
                hand[i].cardType = PokerCard.CardType.JORKER;
                continue;
            }
            // The rank is all but the last character, so "10h" gives "10" and "h".
            String rank = name.substring(0, name.length() - 1);
            hand[i].cardNumber = RANKS.indexOf(rank) + 1;
            // The suit letter's place in "cshd" indexes CardType.values(), so c, s, h, d map to
            // the first four constants in order; an unknown letter gives -1 and throws.
            hand[i].cardType = PokerCard.CardType.values()["cshd".indexOf(name.charAt(name.length() - 1))];
        }
        return hand;
    }

    /** Pairs of expected name and hand. */
    private static void scores(Function<PokerCard[], String> rule, String... expectedAndHands) {
        // An odd count of arguments throws at i + 1; the hand text is the failure message, so a
        // failure names the hand.
        for (int i = 0; i < expectedAndHands.length; i += 2)
            assertEquals(expectedAndHands[i + 1], expectedAndHands[i], rule.apply(hand(expectedAndHands[i + 1])));
    }

    @Test
    public void jacksOrBetter() {
        // The ace plays both low (A to 5) and high (10 to A) in a straight; a pair of queens pays
        // but a pair of tens does not.
        scores(Rule::JacksOrBetter,
                "royal flush", "Ah Kh Qh Jh 10h",
                "straight flush", "9s Ks Qs Js 10s",
                "straight", "Ac 2d 3h 4s 5c",
                "straight", "Ac Kd Qh Js 10c",
                "four of a kind", "7c 7d 7h 7s 2c",
                "full house", "7c 7d 7h 2s 2c",
                "flush", "2d 5d 9d Jd Kd",
                "three of a kind", "7c 7d 7h 2s 9c",
                "two pair", "7c 7d 9h 9s Kc",
                "jacks or better", "Qc Qd 3h 5s 9c",
                "", "10c 10d 3h 5s 9c");
    }

    @Test
    public void deucesWild() {
        // Deuces are wild: in "7c 7d 2h 9s 2d" two deuces join the sevens for four of a kind, and
        // three deuces with a king and a queen of mixed suits make four of a kind.
        scores(Rule::DeucesWild,
                "royal flush", "Ah Kh Qh Jh 10h",
                "wild royal flush", "2c Kh Qh Jh 10h",
                "four deuces", "2c 2d 2h 2s 9c",
                "five of a kind", "7c 7d 7h 2s 2c",
                "straight flush", "2c 5h 6h 7h 8h",
                "four of a kind", "7c 7d 2h 9s 2d",
                "four of a kind", "2c 2d 2h 5s 6c",
                "four of a kind", "2c 2d 2h Ks Qc",
                "full house", "7c 7d 9h 9s 2c",
                "flush", "2c 4h 8h Jh Kh",
                "straight", "2c 5d 6h 7s 9c",
                "three of a kind", "2c 5d 5h 9s Kc",
                "", "10c 10d 3h 5s 9c");
    }

    @Test
    public void jokersWild() {
        // The joker pairs the ace in "X Ac 3h 5s 9d" for kings or better, while a plain pair of
        // queens pays nothing.
        scores(Rule::JokersWild,
                "joker royal flush", "X Kh Qh Jh 10h",
                "five of a kind", "X 9c 9d 9h 9s",
                "five of a kind", "X X X X 5c",
                "full house", "X 7d 7h 9s 9c",
                "four of a kind", "X X X 5s 6c",
                "four of a kind", "X X X Ks Qc",
                "two pair", "7c 7d 9h 9s Kc",
                "kings or better", "Kc Kd 3h 5s 9c",
                "kings or better", "X Ac 3h 5s 9d",
                "", "Qc Qd 3h 5s 9c");
    }

    @Test
    public void goldenFlushScoresAnAceHighJokerStraight() {
        // A joker with A K Q J of hearts counts as a straight flush, not a royal flush, and five
        // jokers have their own name.
        scores(Rule::GoldenFlush,
                "five jokers", "X X X X X",
                "royal flush", "Ah Kh Qh Jh 10h",
                "straight flush", "X Ah Kh Qh Jh",
                "straight", "X Ac Kd Qh Js",
                "four of a kind", "X X X 5s 6c",
                "four of a kind", "X X X Ks Qc",
                "jacks or better", "Jc Jd 3h 5s 9c",
                "", "10c 10d 3h 5s 9c");
    }

    @Test
    public void acesOrFacesWildCountsEachAceOnceAndOnlyAcesAsWild() {
        // Here aces are wild: "2c 2d 2h 7s 9c" is three of a kind only from its natural deuces,
        // four aces are named four deuces, and "2s 3h 5h 8h Jh" has no ace to complete the flush.
        scores(Rule::AcesorFaceswild,
                "three of a kind", "Ac Ad 3h 7s 9c",
                "three of a kind", "2c 2d 2h 7s 9c",
                "five of a kind", "Ac Ad 7h 7s 7c",
                "four deuces", "Ac Ad Ah As 9c",
                "wild royal flush", "Ac Kh Qh Jh 10h",
                "four of a kind", "Ac Ad Ah Ks Qc",
                "straight flush", "Ac Ad Ah 5h 6h",
                "flush", "Ac 3h 5h 8h Jh",
                "", "2s 3h 5h 8h Jh");
    }

    @Test
    public void allAmericanPaysJacksOrBetter() {
        // Jacks pay and tens do not, as in JacksOrBetter.
        scores(Rule::AllAmerican,
                "jacks or better", "Jc Jd 3h 5s 9c",
                "", "10c 10d 3h 5s 9c",
                "two pair", "7c 7d 9h 9s Kc",
                "three of a kind", "7c 7d 7h 2s 9c",
                "full house", "7c 7d 7h 9s 9c",
                "straight", "5c 6d 7h 8s 9c");
    }
}
