/*
 * Shows the last wizard page. It tells the user to open the web client at the vCenter address held
 * in RegistrationData and check the plug-in, and offers an open-web-client button and a Finish
 * button. The constructor builds both buttons and replaces Finish's handler, and compose lays out
 * the labels and buttons in one column. Confirming Finish starts StopTomcat in the background and
 * then closes the page.
 */
package com.velvera.smcv.register;

import com.velvera.smcv.register.bean.RegistrationData;
import com.velvera.smcv.register.component.FinishButton;
import com.velvera.smcv.register.component.RegisterFrame;
import com.velvera.smcv.register.component.TextLabel;
import com.velvera.smcv.register.component.TitleLabel;
import com.velvera.smcv.register.component.WebClientButton;
import com.velvera.smcv.register.task.StopTomcat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.FutureTask;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class RegistrationCheck extends RegisterFrame {

	private static final long serialVersionUID = 1745437617300069998L;

	private static final String TITLE = "Login to vSphere Web Client";

	/**
	 * Shared wizard state handed from page to page; this page reads only its IP, to aim the
	 * web-client button.
	 */
	private RegistrationData data;

	private WebClientButton btnWebClient;
	private FinishButton btnFinish = new FinishButton(this);

	private TitleLabel title = new TitleLabel("Check the Velvera plug-in features.");
	private TextLabel text1 = new TextLabel("Click the \" Open Web Client \" button and log in.");
	private TextLabel text2 = new TextLabel("Velvera icons will be visible on the Home page.");
	private TextLabel text5 = new TextLabel("You can also can check the other functions of the plug-in.");
	private TextLabel text6 = new TextLabel("After that, congratulations! You have successfully installed the plug-in.");
	private TextLabel text7 = new TextLabel(
			"** Please DO NOT click the Finish button before logging into the");
	private TextLabel text8 = new TextLabel("   Web Client page or the installation process will fail.");

	/**
	 * The data must be non-null, since the web-client button is built from data.getIp() right
	 * here.
	 */
	protected RegistrationCheck(RegistrationData _data) {
		super(TITLE);

		data = _data;
		btnWebClient = new WebClientButton(data.getIp());

		// The two lines warning against clicking Finish too early get the warning style.
		text7.warn();
		text8.warn();

		// Kept in a final local so the anonymous listener can reach the frame; inside the
		// listener, this would mean the listener itself.
		final JFrame _frame = this;

        // Only a Yes starts StopTomcat, on its own thread, and closes the frame. The dialog
        // returns without waiting, and the task's result is never read. FinishButton's own
        // listener, which closes the frame whatever the answer, is taken off first.
        btnFinish.removeActionListener(btnFinish.getActionListeners()[0]);
        btnFinish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int n = JOptionPane.showConfirmDialog(_frame, "Did you log into the web page and check the plug-in?",
								"MAKE SURE", JOptionPane.YES_NO_OPTION);

				if(n == JOptionPane.YES_OPTION) {
					FutureTask<Boolean> task = new FutureTask<Boolean>(new StopTomcat());
					new Thread(task).start();

					_frame.dispose();
				}
			}
		});
	}

	@Override
	protected void compose() {
		GroupLayout.ParallelGroup prg = getBannerParallelGroup();

        prg.addComponent(title);

		prg.addComponent(text1);
		prg.addComponent(text2);
		prg.addComponent(text5);
		prg.addComponent(text6);
		prg.addComponent(text7);
		prg.addComponent(text8);

        addButtonGroupByHorizon(prg, false, btnWebClient, btnFinish);

        layout.setHorizontalGroup(prg);

        GroupLayout.SequentialGroup sqg = getBannerSequentialGroup();

        sqg.addComponent(title);

		sqg.addComponent(text1);
		sqg.addComponent(text2);
		sqg.addComponent(text5);
		sqg.addComponent(text6);
		sqg.addComponent(text7);
		sqg.addComponent(text8);

        addButtonGroupByVertical(sqg, false, btnWebClient, btnFinish);

        layout.setVerticalGroup(sqg);
	}

	/**
	 * Empty because this page lays out no Previous or Next button, only the web-client and Finish
	 * buttons.
	 */
	@Override
	protected void prevButtonAction() {
	}

	@Override
	protected void nextButtonAction() {
	}

}
