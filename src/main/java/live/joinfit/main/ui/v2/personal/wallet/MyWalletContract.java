/*
 * Declares the wallet screen's view callbacks for the balance and password state, and the
 * presenter call that loads them.
 */
package live.joinfit.main.ui.v2.personal.wallet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface MyWalletContract {

	interface IView extends IMVPView {
		
		void showBalance(String balance);
		
		void showHasPassword(boolean has);
	}
	
	interface IPresenter extends IMVPPresenter {
		
		void getWalletBalance();
	}
	
}
