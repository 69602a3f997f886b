package com.HS.PokerJockerExtreme.engine;

import android.util.Log;

import com.HS.PokerJockerExtreme.node.PokerCard;

/**
 * Scores one five-card hand per game variant and returns the hand name, or an empty string when
 * nothing pays. Every method reads exactly cardSprite[0..4], so a shorter array throws. A
 * cardNumber of 1..13 is a rank with ace as 1. Any value above 13 is never counted in ertek.
 */
public class Rule {

	/**
	 * n1..n5 are the counts of five consecutive ranks. The hand is a straight when the wild cards
	 * can fill the ranks that are missing, so wild W needs 5-W of the counts to equal 1. For
	 * example, with counts 1,0,1,1,1 and wild 1 the result is true. Any wild value above 3 returns
	 * false.
	 */
	private static boolean isWildStraight(int n1, int n2, int n3, int n4, int n5, int wild) {
	    boolean bReturn = false;
	    if (wild == 0) {
	        if (n1 == 1 && n2 == 1 && n3 == 1 && n4 == 1 && n5 == 1)
	            bReturn = true;
	    }
	    else if (wild == 1) {
	        if ((n1 == 1 && n2 == 1 && n3 == 1 && n4 == 1) || 
	                (n1 == 1 && n2 == 1 && n3 == 1 && n5 == 1) || 
	                (n1 == 1 && n2 == 1 && n4 == 1 && n5 == 1) || 
	                (n1 == 1 && n3 == 1 && n4 == 1 && n5 == 1) || 
	                (n2 == 1 && n3 == 1 && n4 == 1 && n5 == 1) )
	            bReturn = true;
	    }
	    else if (wild == 2) {
	        if ((n1 == 1 && n2 == 1 && n3 == 1) || 
	                (n1 == 1 && n2 == 1 && n4 == 1) || 
	                (n1 == 1 && n2 == 1 && n5 == 1) || 
	                (n1 == 1 && n3 == 1 && n4 == 1) || 
	                (n1 == 1 && n3 == 1 && n5 == 1) || 
	                (n1 == 1 && n4 == 1 && n5 == 1) || 
	                (n2 == 1 && n3 == 1 && n4 == 1) || 
	                (n2 == 1 && n3 == 1 && n5 == 1) || 
	                (n2 == 1 && n4 == 1 && n5 == 1) || 
	                (n3 == 1 && n4 == 1 && n5 == 1) )
	            bReturn = true;
	    }
	    else if (wild == 3) {
	        if ((n1 == 1 && n2 == 1) || 
	                (n1 == 1 && n3 == 1) || 
	                (n1 == 1 && n4 == 1) || 
	                (n1 == 1 && n5 == 1) || 
	                (n2 == 1 && n3 == 1) || 
	                (n2 == 1 && n4 == 1) || 
	                (n2 == 1 && n5 == 1) || 
	                (n3 == 1 && n4 == 1) || 
	                (n3 == 1 && n5 == 1) ||
	                (n4 == 1 && n5 == 1))
	            bReturn = true;
	    }
	    return bReturn;
	}

	/**
	 * hany1 is the size of the largest group of natural cards. It is a four of a kind when hany1
	 * plus wild equals 4, for example hany1 2 with wild 2. A wild value outside 0..3 returns
	 * false.
	 */
	private static boolean isFourOfKinds(int hany1, int wild) {
	    boolean bReturn = false;
	    switch (wild) {
	        case 0: if (hany1 == 4)
	                    bReturn = true;
	                    break;
	        case 1: if (hany1 == 3)
	                    bReturn = true;
	                    break;
	        case 2: if (hany1 == 2)
	                    bReturn = true;
	                    break;
	        case 3: if (hany1 == 1)
	                    bReturn = true;
	                    break;
	    }
	    return bReturn;
	}

	/**
	 * With one wild card, a pair alone is not enough. hany2 must also be 1, so that a second pair
	 * still goes on to be scored as a full house.
	 */
	private static boolean isThreeOfKinds(int hany1, int hany2, int wild) {
	    boolean bReturn = false;
	    switch (wild) {
	        case 0: if (hany1 == 3)
	                    bReturn = true;
	                    break;
	        case 1: if (hany1 == 2 && hany2 == 1)
	                    bReturn = true;
	                    break;
	        case 2: if (hany1 == 1)
	                    bReturn = true;
	                    break;
	    }
	    return bReturn;
	}

	/**
	 * With one wild card, two pairs become a full house. With two or more wild cards, this always
	 * returns false.
	 */
	private static boolean isFullHouse(int hany1, int hany2, int wild) {
	    boolean bReturn = false;
	    switch (wild) {
	        case 0: if (hany1 == 3 && hany2 == 2)
	                    bReturn = true;
	                    break;
	        case 1: if (hany1 == 2 && hany2 == 2)
	                    bReturn = true;
	                    break;
	    }
	    return bReturn;
	}

	/**
	 * hany1 plus wild must equal 5. With zero wild cards this is always false, so a natural five
	 * of a kind cannot be reached here.
	 */
	private static boolean isFiveOfKinds(int hany1, int wild) {
	    boolean bReturn = false;
	    switch (wild) {
	        case 1: if (hany1 == 4)
	                    bReturn = true;
	                    break;
	        case 2: if (hany1 == 3)
	                    bReturn = true;
	                    break;
	        case 3: if (hany1 == 2)
	                    bReturn = true;
	                    break;
	    }
	    return bReturn;
	}

	private static boolean isTwoPair(int hany1, int hany2, int wild) {
	    boolean bReturn = false;
	    switch (wild) {
	        case 0: if (hany1 == 2 && hany2 == 2)
	                    bReturn = true;
	                    break;
	    }
	    return bReturn;
	}

	/**
	 * With one wild card, the pair is formed from a single ace or king. That card must be the rank
	 * counted in hany1, but only the ace and king counts are checked, not which rank was the
	 * largest group.
	 */
	private static boolean isKingsOrBetter(int hany1, int ace, int king, int wild) {
	    boolean bReturn = false;
	    switch (wild) {
	        case 0: if (hany1 == 2 && (ace == 2 || king == 2))
	                    bReturn = true;
	                    break;
	        case 1: if (hany1 == 1 && (ace == 1 || king == 1))
	                    bReturn = true;
	                    break;
	    }
	    return bReturn;
	}

	private static boolean isJacksOrBetter(int hany1, int ace, int jack, int queen, int king, int wild) {
	    boolean bReturn = false;
	    switch (wild) {
	                case 0: if (hany1 == 2 && (ace == 2 || jack == 2 || queen == 2 || king == 2))
	                    bReturn = true;
	                    break;
	        case 1: if (hany1 == 1 && (ace == 1 || jack == 1 || queen == 1 || king == 1))
	                    bReturn = true;
	                    break;
	    }
	    return bReturn;
	}

	// Jacks Better
	public static String JacksOrBetter(PokerCard[] cardSprite){
		final int ACE = 1; // Ace card
		final int JACK = 11; //Jacks card
		final int QUEEN = 12; //Queens card value
		final int KING = 13; //Kings card value

		// ertek[r-1] holds how many cards of rank r are in the hand. Index 0 is the ace and index
		// 12 is the king.
		int[] ertek = new int[13];
		String eredmeny = "";
		int x;
		//set Array's contents to zero (empty)
		for (x=0;x<13;x++){
			ertek[x]=0;
		}
		//collect 5 random cards values into Array
		for (x=0;x<5;x++){
			if(cardSprite[x].cardNumber<=13)
				++ertek[cardSprite[x].cardNumber-1];// increase counter for card values
			}
		/* determine hits number per kind, to get four of a kind, three of a kind etc.
		* hany1: number of same cards in a kind
		* hany2: used to get full house / two pair hits
		*/
		int hany1=1,hany2=1;
		// nagyErtek keeps the index of the largest group. The scan runs from king down to ace, so
		// when groups are tied the higher rank with the strictly greater count wins.
		int nagyErtek=00;// used for cards (ace,jack,queen,king) determination.
	  //scan the same cards number
	  for (x=12;x>=0;x--){
	   // hany1 and hany2 both start at 1, so ranks that appear only once never change them. A hand
	   // with no pair leaves both values at 1.
	   if (ertek[x]>hany1){
	      if (hany1!=1)
	         hany2=hany1;
	      hany1=ertek[x]; nagyErtek=x;
	   }
	   else if (ertek[x]>hany2) hany2=ertek[x];
	  }
	  	// determine flush by looking suit of the card.
	     boolean flush=true;            
	   // The flush test compares each card with the next one, so all five cards must share
	   // cardType.
	   for (x=0;x<4;x++){
	        if (cardSprite[x].cardType != cardSprite[x+1].cardType) flush=false;
	     } 
	   boolean straight=false;
	   // look at straight
	   for (x=0;x<9;x++){
	      int i1 = (ertek[x]==1 ? 1:0);
	      // Five consecutive counts of exactly 1 make a straight. Starting points x from 0 to 8
	      // cover ace-low up through 9-to-king.
	      int i2 = i1 & (ertek[x+1]==1 ? 1: 0) & (ertek[x+2]==1 ? 1:0) & (ertek[x+3]==1 ? 1:0);
	      if ((i2 &(ertek[x+4]==1?1:0)) != 0 ) {straight=true; break;}
	   }
	   // This is the ace-high straight: ace, king, queen, jack and ten, which are indexes 0, 12,
	   // 11, 10 and 9.
	   int i1 = (ertek[0]==1 ? 1:0);
	   int i2 = i1 & (ertek[12]==1?1:0) & (ertek[11]==1?1:0) & (ertek[10]==1?1:0);
	   if ((i2 & (ertek[9]==1?1:0))!=0) straight=true; //Ace card...
	   // A four of a kind is checked first. It can never be a straight or a flush, so testing it
	   // before them loses nothing.
	   if (hany1==4) eredmeny="four of a kind";
	   else{
		   if (straight){ 
			   // we have straight, but may have royal flush and straight flush too
			   if(flush){
				   // A straight containing both the ace and the king can only be the ten-to-ace
				   // straight. With a flush, that makes it a royal flush.
				   if (((ertek[0]==1?1:0) & (ertek[12]==1?1:0))!=0) eredmeny = "royal flush";
	         	   else eredmeny ="straight flush"; 
			   } else eredmeny="straight";
		   } else {
			   if (((hany2==2 ? 1:0)& (hany1==3?1:0))!=0) eredmeny="full house";
			   else{
				   if (flush) eredmeny="flush";
				   else {
					   if (hany1==3) eredmeny="three of a kind";
					   else {
						   if(((hany2==2?1:0)&(hany1==2?1:0))!=0) eredmeny="two pair";
						   else {  // deepest nested branch, checking for special cards
	      // A single pair pays only when it is aces, jacks, queens or kings. Indexes are ranks
	      // minus one.
	      if ((((nagyErtek==ACE-1?1:0)|(nagyErtek==JACK-1?1:0)|(nagyErtek==QUEEN-1? 1:0)|(nagyErtek==KING-1?1:0))&(hany1==2?1:0))!=0) eredmeny="jacks or better";
						   }
					   }
				   }
			   }
		   }
	   }
		return eredmeny;
	}


	// Deuces wild
	public static String DeucesWild(PokerCard[] cardSprite){

		final int DEUCES = 2; // Deuces card
		final int ACE = 1; // Ace card
		final int JACK = 11; //Jacks card
		final int QUEEN = 12; //Queens card value
		final int KING = 13; //Kings card value

		int[] ertek = new int[13];
		String eredmeny = "";
		int x;
		int wild=0;
		//set Array's contents to zero (empty)
		for (x=0;x<13;x++){
			ertek[x]=0;
		}
		//collect 5 random cards values into Array
		for (x=0;x<5;x++){
			if(cardSprite[x].cardNumber<=13){
				// Deuces are counted in ertek here and then zeroed just below. This keeps the
				// groups and straights built from natural cards only.
				++ertek[cardSprite[x].cardNumber-1];// increase counter for card values
				// and increase wild counter
				if (cardSprite[x].cardNumber==DEUCES) wild++;
			}
		}
		//clear the deuce counter, deuces are counted as wild cards
		ertek[DEUCES-1] = 0;
		/* determine hits number per kind, to get four of a kind, three of a kind etc.
		* hany1: number of same cards in a kind
		* hany2: used to get full house / two pair hits
		*/
		int hany1=1,hany2=1;
	  //scan the same cards number
	  for (x=12;x>=0;x--){
		  // This skips the deuce index. ertek[1] is already 0, so the check is redundant but
		  // harmless.
		  if (x!=DEUCES-1){ 
			  if (ertek[x]>hany1){
				  if (hany1!=1)
					  hany2=hany1;
				  hany1=ertek[x];
	              }
	        else if (ertek[x]>hany2) hany2=ertek[x];
		  }
	  }
	  	// determine flush by looking suit of the card.
	     boolean flush=true,straight=false;            
	   for (int i=0;i<4;i++){
		   // The flush check compares every pair of non-deuce cards. A hand of wilds plus one suit
		   // counts as a flush, and so does a hand of all deuces.
		   if (cardSprite[i].cardNumber!=DEUCES){
			   for (int j=i+1;j<5;j++){
				   if (cardSprite[j].cardNumber != DEUCES)
					   if(cardSprite[i].cardType != cardSprite[j].cardType) flush=false;
	        }
		   }
	    } 
	   //if flush true, set eredmeny by wild cards count
	   if ( flush ) {
	     // The flush assignment comes first, and every later match overwrites eredmeny. So "flush"
	     // survives only when nothing else is found. With four deuces, the fifth card is the only
	     // non-wild card, so flush is always true.
	     if (wild==4) eredmeny = "four deuces";
	     else eredmeny = "flush";
	   }
	   // check straights
	   for (x=0;x<9;x++){
		   boolean s = isWildStraight(ertek[x],ertek[x+1],ertek[x+2],ertek[x+3],ertek[x+4],wild);
		   if (s==true){ 
			   straight = true;
			   if(flush) eredmeny ="straight flush";
	         	   else eredmeny ="straight"; 
	         	   break;
		   }
	   }
	   // check Ace straight
		boolean s = isWildStraight(ertek[ACE-1],ertek[KING-1],ertek[QUEEN-1],ertek[JACK-1],ertek[9],wild);
		if (s){
			// A natural royal needs no wild cards and both the ace and the king. With any wild
			// card, a flush becomes "wild royal flush".
			if((wild==0)&(((ertek[ACE-1]==1?1:0)&(ertek[KING-1]==1?1:0))!=0)){
				if(flush) eredmeny = "royal flush";
				else eredmeny="straight";
			}else if(flush) eredmeny = "wild royal flush";
			else eredmeny = isFourOfKinds(hany1,wild) ? "four of a kind" : "straight"; 
		}   
	    else if (isFiveOfKinds(hany1,wild)) 
		 eredmeny = "five of a kind";
	    else if (isFullHouse(hany1,hany2,wild)) 
		 eredmeny = "full house";
	    else if (!(straight && flush) && isFourOfKinds(hany1,wild))
	         eredmeny = "four of a kind";
	   else if (!straight && !flush && isThreeOfKinds(hany1,hany2,wild))
		      eredmeny = "three of a kind";
		return eredmeny;
	}


	// Aces or faces wild

	public static String AcesorFaceswild(PokerCard[] cardSprite){

		final int ACE = 1; // Ace card
		final int JACK = 11; //Jacks card
		final int QUEEN = 12; //Queens card value
		final int KING = 13; //Kings card value

		int[] ertek = new int[13];
		String eredmeny = "";
		int x;
		int wild=0;
		//set Array's contents to zero (empty)
		for (x=0;x<13;x++){
			ertek[x]=0;
		}
		//collect 5 random cards values into Array
		for (x=0;x<5;x++){
			if(cardSprite[x].cardNumber<=13){
				++ertek[cardSprite[x].cardNumber-1];// increase counter for card values
				// and increase wild counter
				if (cardSprite[x].cardNumber==ACE) wild++;
			}
		}
		//clear the ace counter, aces are counted as wild cards
		ertek[ACE-1] = 0;
		/* determine hits number per kind, to get four of a kind, three of a kind etc.
		* hany1: number of same cards in a kind
		* hany2: used to get full house / two pair hits
		*/
		int hany1=1,hany2=1;
	  //scan the same cards number, skipping aces
	  for (x=12;x>=0;x--){
		  if (x!=ACE-1){ 
			  if (ertek[x]>hany1){
				  if (hany1!=1)
					  hany2=hany1;
				  hany1=ertek[x];
	              }
	        else if (ertek[x]>hany2) hany2=ertek[x];
		  }
	  }
	  	// determine flush by looking suit of the card, aces are ignored.
	     boolean flush=true,straight=false;            
	   for (int i=0;i<4;i++){
		   if (cardSprite[i].cardNumber!=ACE){
			   for (int j=i+1;j<5;j++){
				   if (cardSprite[j].cardNumber != ACE)
					   if(cardSprite[i].cardType != cardSprite[j].cardType) flush=false;
	        }
		   }
	    } 
	   //if flush true, set eredmeny by wild cards count
	   if ( flush ) {
	     if (wild==4) eredmeny = "four deuces";
	     else eredmeny = "flush";
	   }
	   // check straights
	   for (x=0;x<9;x++){
		   boolean s = isWildStraight(ertek[x],ertek[x+1],ertek[x+2],ertek[x+3],ertek[x+4],wild);
		   if (s==true){ 
			   straight = true;
			   if(flush) eredmeny ="straight flush";
	         	   else eredmeny ="straight"; 
	         	   break;
		   }
	   }
	   // check Ace straight
		boolean s = isWildStraight(ertek[ACE-1],ertek[KING-1],ertek[QUEEN-1],ertek[JACK-1],ertek[9],wild);
		if (s){
			if((wild==0)&(((ertek[ACE-1]==1?1:0)&(ertek[KING-1]==1?1:0))!=0)){
				if(flush) eredmeny = "royal flush";
				else eredmeny="straight";
			}else if(flush) eredmeny = "wild royal flush";
			else eredmeny = isFourOfKinds(hany1,wild) ? "four of a kind" : "straight"; 
		}   
	    else if (isFiveOfKinds(hany1,wild)) 
		 eredmeny = "five of a kind";
	    else if (isFullHouse(hany1,hany2,wild)) 
		 eredmeny = "full house";
	    else if (!straight&&isFourOfKinds(hany1,wild))
	         eredmeny = "four of a kind";
	   else if (!straight && !flush && isThreeOfKinds(hany1,hany2,wild))
		      eredmeny = "three of a kind";
	   else	if (wild==3 && !flush) eredmeny = "four of a kind";
	 
		return eredmeny;
	}


	// Jokers wild

	public static String JokersWild(PokerCard[] cardSprite){

		final int ACE = 1; // Ace card
		final int JACK = 11; //Jacks card
		final int QUEEN = 12; //Queens card value
		final int KING = 13; //Kings card value

		int[] ertek = new int[13];
		String eredmeny = "";
		int x;
		int jokers=0;
		//set Array's contents to zero (empty)
		for (x=0;x<13;x++){
			ertek[x]=0;
		}
		//collect 5 random cards values into Array
		for (x=0;x<5;x++){
			if(cardSprite[x].cardNumber<=13)
				++ertek[cardSprite[x].cardNumber-1];// increase counter for card values
			else jokers++;;
		}
		/* determine hits number per kind, to get four of a kind, three of a kind etc.
		* hany1: number of same cards in a kind
		* hany2: used to get full house / two pair hits
		*/
		int hany1=1,hany2=1;
	  //scan the same cards number
	  for (x=12;x>=0;x--){
	   if (ertek[x]>hany1){
	      if (hany1!=1)
	         hany2=hany1;
	      hany1=ertek[x];
	   }
	   else if (ertek[x]>hany2) hany2=ertek[x];
	  }
	  	// determine flush by looking suit of the card.
	     boolean flush=true,straight=false;            
	   for (int i=0;i<4;i++){
		   // A joker is identified as cardNumber 14. Any other value above 13 is counted as a
		   // joker but still takes part in the flush test.
		   if (cardSprite[i].cardNumber!=14){
			   for (int j=i+1;j<5;j++){
				   if (cardSprite[j].cardNumber != 14)
					   if(cardSprite[i].cardType != cardSprite[j].cardType) flush=false;
	        }
		   }
	    } 
	   // Four or five jokers never set "flush". Four jokers fall through to "five of a kind" at
	   // the end of the chain.
	   if ( flush && (jokers <= 3) ) eredmeny = "flush";
	   // check straights
	   for (x=0;x<9;x++){
		   boolean s = isWildStraight(ertek[x],ertek[x+1],ertek[x+2],ertek[x+3],ertek[x+4],jokers);
		   if (s==true){ 
			   straight = true;
			   if(flush) eredmeny ="straight flush";
	         	   else eredmeny ="straight"; 
	         	   break;
		   }
	   }
	   // check joker Ace straight
		boolean s = isWildStraight(ertek[ACE-1],ertek[KING-1],ertek[QUEEN-1],ertek[JACK-1],ertek[9],jokers);
		if (s){
			if((jokers==0)&(((ertek[ACE-1]==1?1:0)&(ertek[KING-1]==1?1:0))!=0)){
				if(flush) eredmeny = "royal flush";
				else eredmeny="straight";
			}else if(flush) eredmeny = "joker royal flush";
			else eredmeny = isFourOfKinds(hany1,jokers) ? "four of a kind" : "straight"; 
		}   
	    else if (isFiveOfKinds(hany1,jokers)) 
		 eredmeny = "five of a kind";
	    else if (isFullHouse(hany1,hany2,jokers)) 
		 eredmeny = "full house";
	    else if (!(straight && flush) && isFourOfKinds(hany1,jokers))
	         eredmeny = "four of a kind";
	   else if (!straight && !flush && isThreeOfKinds(hany1,hany2,jokers))
		      eredmeny = "three of a kind";
	   else if (!straight && !flush && isTwoPair(hany1,hany2,jokers) )
	    	eredmeny = "two pair";
	   else if (!straight && !flush &&  isKingsOrBetter(hany1,ertek[ACE-1],ertek[KING-1],jokers) )
	    	eredmeny = "kings or better";
	   else if ( jokers==4 ) 
			eredmeny = "five of a kind";
		return eredmeny;
	}

	// Golden Flush JB
	public static String GoldenFlush(PokerCard[] cardSprite){
		final int ACE = 1; // Ace card
		final int JACK = 11; //Jacks card
		final int QUEEN = 12; //Queens card value
		final int KING = 13; //Kings card value

		int[] ertek = new int[13];
		String eredmeny = "";
		int x;
		int jokers=0;
		//set Array's contents to zero (empty)
		for (x=0;x<13;x++){
			ertek[x]=0;
		}
		//collect 5 random cards values into Array
		for (x=0;x<5;x++){
			Log.d("cardNumber is %d",cardSprite[x].cardNumber+"");
			Log.d("cardType is %d",cardSprite[x].cardType+"");
			if(cardSprite[x].cardNumber<=13)
				++ertek[cardSprite[x].cardNumber-1];// increase counter for card values
			else jokers++;;
		}
		/* determine hits number per kind, to get four of a kind, three of a kind etc.
		* hany1: number of same cards in a kind
		* hany2: used to get full house / two pair hits
		*/
		int hany1=1,hany2=1;
	  //scan the same cards number
	  for (x=12;x>=0;x--){
	   if (ertek[x]>hany1){
	      if (hany1!=1)
	         hany2=hany1;
	      hany1=ertek[x];
	   }
	   else if (ertek[x]>hany2) hany2=ertek[x];
	  }
	  	// determine flush by looking suit of the card.
	     boolean flush=true,straight=false;            
	   for (int i=0;i<4;i++){
		   if (cardSprite[i].cardNumber!=14){
			   for (int j=i+1;j<5;j++){
				   if (cardSprite[j].cardNumber != 14)
					   if(cardSprite[i].cardType != cardSprite[j].cardType) flush=false;
	        }
		   }
	    } 
	   // Five jokers can still be overwritten later. isWildStraight returns false for a wild count
	   // above 3, so the straight checks cannot replace it.
	   if ( jokers==5 ) eredmeny="five jokers";
	   if ( flush && (jokers <= 3) ) eredmeny = "flush";
	   // check straights
	   for (x=0;x<9;x++){
		   boolean s = isWildStraight(ertek[x],ertek[x+1],ertek[x+2],ertek[x+3],ertek[x+4],jokers);
		   if (s==true){ 
			   straight = true;
			   if(flush) eredmeny ="straight flush";
	         	   else eredmeny ="straight"; 
	         	   break;
		   }
	   }
	   // check joker Ace straight
		boolean s = isWildStraight(ertek[ACE-1],ertek[KING-1],ertek[QUEEN-1],ertek[JACK-1],ertek[9],jokers);
		// An ace-high straight made with jokers is a straight flush or a straight, as this table has
		// no joker royal row.
		if (s){
			if((jokers==0)&(((ertek[ACE-1]==1?1:0)&(ertek[KING-1]==1?1:0))!=0)){
				if(flush) eredmeny = "royal flush";
				else eredmeny="straight";
			}else if(flush) eredmeny = "straight flush";
			else eredmeny = isFourOfKinds(hany1,jokers) ? "four of a kind" : "straight"; 
		}   
	    else if (isFiveOfKinds(hany1,jokers)) 
		 eredmeny = "five of a kind";
	    else if (isFullHouse(hany1,hany2,jokers)) 
		 eredmeny = "full house";
	    else if (!(straight && flush) && isFourOfKinds(hany1,jokers))
	         eredmeny = "four of a kind";
	   else if (!straight && !flush && isThreeOfKinds(hany1,hany2,jokers))
		      eredmeny = "three of a kind";
	   else if (!straight && !flush && isTwoPair(hany1,hany2,jokers) )
	    	eredmeny = "two pair";
	   else if (!straight && !flush &&  isJacksOrBetter(hany1,ertek[ACE-1],ertek[JACK-1],ertek[QUEEN-1],ertek[KING-1],jokers) )
	    	eredmeny = "jacks or better";
	   else if ( jokers==4 ) 
			eredmeny = "royal flush";
		return eredmeny;
	}

	// All american
	public static String AllAmerican(PokerCard[] cardSprite){
		final int ACE = 1; // Ace card
		final int JACK = 11; //Jacks card
		final int QUEEN = 12; //Queens card value
		final int KING = 13; //Kings card value

		int[] ertek = new int[13];
		String eredmeny = "";
		int x;
		int jokers=0;
		//set Array's contents to zero (empty)
		for (x=0;x<13;x++){
			ertek[x]=0;
		}
		//collect 5 random cards values into Array
		for (x=0;x<5;x++){
			if(cardSprite[x].cardNumber<=13)
				++ertek[cardSprite[x].cardNumber-1];// increase counter for card values
			else jokers++;;
		}
		/* determine hits number per kind, to get four of a kind, three of a kind etc.
		* hany1: number of same cards in a kind
		* hany2: used to get full house / two pair hits
		*/
		int hany1=1,hany2=1;
	  //scan the same cards number
	  for (x=12;x>=0;x--){
	   if (ertek[x]>hany1){
	      if (hany1!=1)
	         hany2=hany1;
	      hany1=ertek[x];
	   }
	   else if (ertek[x]>hany2) hany2=ertek[x];
	  }
	  	// determine flush by looking suit of the card.
	     boolean flush=true,straight=false;            
	   for (int i=0;i<4;i++){
		   if (cardSprite[i].cardNumber!=14){
			   for (int j=i+1;j<5;j++){
				   if (cardSprite[j].cardNumber != 14)
					   if(cardSprite[i].cardType != cardSprite[j].cardType) flush=false;
	        }
		   }
	    } 
	   // hany1 can only reach 5 if the card values allow five cards of one rank. Any such hand is
	   // also treated as a flush and a five of a kind.
	   if ( (flush && (jokers <= 3)) || (hany1==5) ) eredmeny = "flush";
	   // check straights
	   for (x=0;x<9;x++){
		   boolean s = isWildStraight(ertek[x],ertek[x+1],ertek[x+2],ertek[x+3],ertek[x+4],jokers);
		   if (s==true){ 
			   straight = true;
			   if(flush) eredmeny ="straight flush";
	         	   else eredmeny ="straight"; 
	         	   break;
		   }
	   }
	   // check joker Ace straight
		boolean s = isWildStraight(ertek[ACE-1],ertek[KING-1],ertek[QUEEN-1],ertek[JACK-1],ertek[9],jokers);
		if (s){
			if((jokers==0)&(((ertek[ACE-1]==1?1:0)&(ertek[KING-1]==1?1:0))!=0)){
				if(flush) eredmeny = "royal flush";
				else eredmeny="straight";
			}else if(flush) eredmeny = "joker royal flush";
			else eredmeny ="straight"; 
		}   
	    else if (isFiveOfKinds(hany1,jokers) || (hany1==5)) 
		 eredmeny = "five of a kind";
	    else if (isFullHouse(hany1,hany2,jokers)) 
		 eredmeny = "full house";
	    else if (!straight && isFourOfKinds(hany1,jokers))
	         eredmeny = "four of a kind";
	   else if (hany1==3 )
		      eredmeny = "three of a kind";
	   else if ((hany1 == 2) && (hany2==2)  )
	    	eredmeny = "two pair";
	   else if (!straight && !flush &&  isJacksOrBetter(hany1,ertek[ACE-1],ertek[JACK-1],ertek[QUEEN-1],ertek[KING-1],jokers) )
	    	eredmeny = "jacks or better";
	   else if ( jokers==4 ) 
			eredmeny = "five of a kind";
		return eredmeny;
	}
	
}
