/*
 * Shows a read-only summary of the wizard's RegistrationData before registration runs: the chosen
 * option, the plug-in rows, vCenter address, user name, a masked password and, for a new
 * registration, the local IP. Previous goes back to the page that led here for that option. Start,
 * once confirmed, runs RegistrationProcessing on a new thread and waits for its result. On true
 * the page hides, and two more threads start: Registration does the work and DetectRegistration is
 * handed its future.
 */
package com.velvera.smcv.register;

import com.velvera.smcv.register.bean.ErrorMessage;
import com.velvera.smcv.register.bean.RegistrationData;
import com.velvera.smcv.register.component.ReadOnlyField;
import com.velvera.smcv.register.component.RegisterFrame;
import com.velvera.smcv.register.component.TextLabel;
import com.velvera.smcv.register.component.TitleLabel;
import com.velvera.smcv.register.enume.RegisterOption;
import com.velvera.smcv.register.task.DetectRegistration;
import com.velvera.smcv.register.task.Registration;

import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

public class RegistrationConfirm extends RegisterFrame {

	private static final long serialVersionUID = -7101739449022506650L;

	private static final String TITLE = "Confirm";

	/**
	 * Extra space in pixels, added after the button row on both axes.
	 */
	private static final int PROCESS_GAP = 20;

	private RegistrationData data;
	private RegisterOption option;
	/**
	 * Display copy of the password; data keeps the unmasked value.
	 */
	private String maskedPwd;

	/**
	 * These three title labels read as one line: the prefix, the option's text in warning style,
	 * then the suffix.
	 */
	private TitleLabel lblInfop = new TitleLabel("You are going to ");
	private TitleLabel lblInfo;
	private TitleLabel lblInfof = new TitleLabel(" of ");
	private TextLabel title = new TextLabel("Please confirm before clicking \" START \":");
	private ReadOnlyField lblIp;
	private ReadOnlyField lblUserName;
	private ReadOnlyField lblPassword;
	private ReadOnlyField lblLocalIp;

	protected RegistrationConfirm(RegistrationData data) {
		super(TITLE);

		this.data = data;
		this.option = data.getRegistration();

		lblInfo = new TitleLabel(option.getText());
		lblInfo.warn();

		lblIp = new ReadOnlyField(INFO_IP, data.getIp());
		lblUserName = new ReadOnlyField(INFO_USER_NAME, data.getUsername());

		// Keeps the first and last characters and stars the rest: "secret" gives "s****t", a
		// two-character password shows whole, and an empty one gives an empty field.
		maskedPwd = "";
		String password = data.getPassword();
		for(int i=0; i < password.length(); i++) {
			if(i == 0 || i == password.length() - 1) {
				maskedPwd += password.charAt(i);
			} else {
				maskedPwd += "*";
			}
		}

		lblPassword = new ReadOnlyField(INFO_PASSWORD, maskedPwd);
		lblLocalIp = new ReadOnlyField(LOCAL_IP, data.getLocalIp());
    }

	@Override
	protected void compose() {
		if (data == null) {
			dispose();
		}

		RegisterOption option = data.getRegistration();
		// Only the first three labels of each array are laid out, so every array needs at least
		// three elements.
		List<TitleLabel[]> pluginLabelList = data.getPluginLabelList();

		GroupLayout.ParallelGroup prg = getBannerParallelGroup();

		GroupLayout.SequentialGroup infoSqg = layout.createSequentialGroup();
		infoSqg.addComponent(lblInfop).addComponent(lblInfo).addComponent(lblInfof);

		prg.addGroup(infoSqg);

		for (TitleLabel[] labels : pluginLabelList) {
			GroupLayout.SequentialGroup verSqg = layout.createSequentialGroup();
			verSqg.addComponent(labels[0]).addComponent(labels[1]).addComponent(labels[2]);

			prg.addGroup(verSqg);
		}

        prg.addComponent(title);

		GroupLayout.SequentialGroup ipSqg = layout.createSequentialGroup();
		ipSqg.addComponent(lblIp).addComponent(lblIp.getReadOnly());

        prg.addGroup(ipSqg);

		GroupLayout.SequentialGroup usrnSqg = layout.createSequentialGroup();
		usrnSqg.addComponent(lblUserName).addComponent(lblUserName.getReadOnly());

        prg.addGroup(usrnSqg);

		GroupLayout.SequentialGroup pwdSqg = layout.createSequentialGroup();
		pwdSqg.addComponent(lblPassword).addComponent(lblPassword.getReadOnly());

        prg.addGroup(pwdSqg);

		// The local IP row exists only for a NEW registration, the only path that passes the local
		// IP page; the vertical side tests the same condition.
		if (RegisterOption.NEW == option) {
			GroupLayout.SequentialGroup localIpSqg = layout.createSequentialGroup();
			localIpSqg.addComponent(lblLocalIp).addComponent(lblLocalIp.getReadOnly());

			prg.addGroup(localIpSqg);
		}

        addButtonGroupByHorizon(prg, true, btnPrev, btnStart);

        addGap(prg, PROCESS_GAP);

        layout.setHorizontalGroup(prg);

        GroupLayout.SequentialGroup sqg = getBannerSequentialGroup();

        GroupLayout.ParallelGroup infoPrg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        infoPrg.addComponent(lblInfop).addComponent(lblInfo).addComponent(lblInfof);

        sqg.addGroup(infoPrg);

        for (TitleLabel[] labels : pluginLabelList) {
        	GroupLayout.ParallelGroup verPrg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        	verPrg.addComponent(labels[0]).addComponent(labels[1]).addComponent(labels[2]);

            sqg.addGroup(verPrg);
        }

        sqg.addComponent(title);

        GroupLayout.ParallelGroup ipPrg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        ipPrg.addComponent(lblIp).addComponent(lblIp.getReadOnly());

		sqg.addGroup(ipPrg);

        GroupLayout.ParallelGroup usrnPrg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        usrnPrg.addComponent(lblUserName).addComponent(lblUserName.getReadOnly());

		sqg.addGroup(usrnPrg);

        GroupLayout.ParallelGroup pwdPrg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        pwdPrg.addComponent(lblPassword).addComponent(lblPassword.getReadOnly());

		sqg.addGroup(pwdPrg);

		if (RegisterOption.NEW == option) {
	        GroupLayout.ParallelGroup localIpPrg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
	        localIpPrg.addComponent(lblLocalIp).addComponent(lblLocalIp.getReadOnly());

			sqg.addGroup(localIpPrg);
		}

        addButtonGroupByVertical(sqg, true, btnPrev, btnStart);

        addGap(sqg, PROCESS_GAP);

        layout.setVerticalGroup(sqg);
	}

	@Override
	protected void prevButtonAction() {
		RegisterOption option = data.getRegistration();

		if (RegisterOption.NEW == option) {
			RegistrationLocalIp lip = new RegistrationLocalIp(data);
			lip.open();
		} else if (RegisterOption.CANCEL == option) {
			RegistrationInfo rinfo = new RegistrationInfo(data);
			rinfo.open();
		}

		dispose();
	}

	@Override
	protected void nextButtonAction() {
	}

	@Override
	public void startButtonAction() {
		// A No, or a closed dialog, does nothing and leaves the page open.
		int n = JOptionPane.showConfirmDialog(this, "Are you sure?", "MAKE SURE", JOptionPane.YES_NO_OPTION);

		if(n == JOptionPane.YES_OPTION) {
			RegistrationProcessing prsn = new RegistrationProcessing(data);
			FutureTask<Boolean> taskw = new FutureTask<Boolean>(prsn);
			new Thread(taskw).start();

			try {
				// get() blocks the thread that clicked Start until RegistrationProcessing returns.
				// A false result skips registration, and a failed or interrupted task ends in the
				// catch below; the page is disposed on every Yes path.
				if (taskw.get()) {
					// [Main]: hide this frame.

					this.setVisible(false);

					// [Registration]: do register job.

					FutureTask<ErrorMessage> task = new FutureTask<ErrorMessage>(new Registration(prsn, data));
					new Thread(task).start();

					// [Watch]: detect registration.

					FutureTask<Boolean> taskd = new FutureTask<Boolean>(new DetectRegistration(task, prsn));
					// Receives the Registration future itself together with the same
					// RegistrationProcessing instance that Registration was given.
					new Thread(taskd).start();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}

			dispose();
		}
	}

}
