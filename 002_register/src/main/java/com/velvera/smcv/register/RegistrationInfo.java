/*
 * Collects the vCenter address, user name and password for the chosen registration option and
 * stores them into the shared RegistrationData. The constructor refills the fields from that data,
 * so coming back to this page shows the earlier entries. Next checks all three fields at once.
 * Only when none is empty does it write them to data and open the local IP page for NEW or the
 * confirm page for CANCEL. Previous returns to the option page.
 */
package com.velvera.smcv.register;

import com.velvera.smcv.register.bean.ErrorMessage;
import com.velvera.smcv.register.bean.RegistrationData;
import com.velvera.smcv.register.component.InputField;
import com.velvera.smcv.register.component.PasswordField;
import com.velvera.smcv.register.component.RegisterFrame;
import com.velvera.smcv.register.component.StarLabel;
import com.velvera.smcv.register.component.TextLabel;
import com.velvera.smcv.register.component.TitleLabel;
import com.velvera.smcv.register.enume.RegisterOption;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

import org.apache.commons.lang.StringUtils;

public class RegistrationInfo extends RegisterFrame {

	private static final long serialVersionUID = 2474370062520140291L;

	private static final String TITLE = "vCenter Registration";

	private RegistrationData data;

	private TitleLabel title = new TitleLabel("vCenter information is required.");
	private TextLabel hint1 = new TextLabel("Please enter carefully. Information should not contain spaces.");
	private TextLabel hint2 = new TextLabel("All fields are required.");
	private InputField inputIp = new InputField(INFO_IP, 50);
	private InputField inputUserName = new InputField(INFO_USER_NAME, 10);
	private PasswordField inputPwd = new PasswordField(INFO_PASSWORD, 10);

	/**
	 * Star markers placed after each field to mark it as required.
	 */
	private StarLabel starIp = new StarLabel();
	private StarLabel starName = new StarLabel();
	private StarLabel starPwd = new StarLabel();

	public RegistrationInfo(RegistrationData data) {
		super(TITLE);

		// The page needs an option already chosen. Without one it reports EMPTY OPTION, disposes,
		// and leaves its data field unset.
		if (data != null && data.getRegistration() != null) {
			this.data = data;

			// [RESTORE]: data. recover state back.
			inputIp.getInputField().setText(data.getIp());
			inputUserName.getInputField().setText(data.getUsername());
			inputPwd.getPasswordField().setText(data.getPassword());
		} else {
			JOptionPane.showMessageDialog(this, "EMPTY OPTION", "ERROR", JOptionPane.ERROR_MESSAGE);
			dispose();
		}

	}

	@Override
	protected void compose() {
		GroupLayout.ParallelGroup prg = getBannerParallelGroup();

		prg.addComponent(title);
        prg.addComponent(hint1);
        prg.addComponent(hint2);

        GroupLayout.SequentialGroup grpUrl = layout.createSequentialGroup();
        grpUrl.addComponent(inputIp).addComponent(inputIp.getInputField()).addComponent(starIp);

        prg.addGroup(grpUrl);

        GroupLayout.SequentialGroup grpUserName = layout.createSequentialGroup();
        grpUserName.addComponent(inputUserName).addComponent(inputUserName.getInputField()).addComponent(starName);

        prg.addGroup(grpUserName);

        GroupLayout.SequentialGroup grpPwd = layout.createSequentialGroup();
        grpPwd.addComponent(inputPwd).addComponent(inputPwd.getPasswordField()).addComponent(starPwd);

        prg.addGroup(grpPwd);

        addButtonGroupByHorizon(prg, true, btnPrev, btnNext);

        layout.setHorizontalGroup(prg);

        GroupLayout.SequentialGroup sqg = getBannerSequentialGroup();

        sqg.addComponent(title);
        sqg.addComponent(hint1);
        sqg.addComponent(hint2);

        GroupLayout.ParallelGroup pgrpUrl = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        pgrpUrl.addComponent(inputIp).addComponent(inputIp.getInputField()).addComponent(starIp);

    	sqg.addGroup(pgrpUrl);

        GroupLayout.ParallelGroup pgrpUserName = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        pgrpUserName.addComponent(inputUserName).addComponent(inputUserName.getInputField()).addComponent(starName);

        sqg.addGroup(pgrpUserName);

		GroupLayout.ParallelGroup pgrpPwd = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        pgrpPwd.addComponent(inputPwd).addComponent(inputPwd.getPasswordField()).addComponent(starPwd);

		sqg.addGroup(pgrpPwd);

        addButtonGroupByVertical(sqg, true, btnPrev, btnNext);

        layout.setVerticalGroup(sqg);
	}

	@Override
	protected void prevButtonAction() {
		RegistrationOption frame = new RegistrationOption(data);
		frame.open();

		dispose();
	}

	@Override
	protected void nextButtonAction() {
		RegisterOption option = data.getRegistration();

		// Each failed check adds one message, so all empty fields are reported in a single dialog,
		// and nothing is stored until every check passes.
		String errliteral = " can not be empty";
		ErrorMessage err = new ErrorMessage();

		// [INPUT-CHECK]: ip address
		String ip = inputIp.getInputField().getText();
		// isBlank treats null, empty and whitespace-only text as missing, so "   " is rejected for
		// the address and the user name.
		if (StringUtils.isBlank(ip)) {
			err.addMessage(inputIp.getText() + errliteral);
		}

		// [INPUT-CHECK]: user name
		String username = inputUserName.getInputField().getText();
		if (StringUtils.isBlank(username)) {
			err.addMessage(inputUserName.getText() + errliteral);
		}

		// [INPUT-CHECK]: password
		char[] pwdchr = inputPwd.getPasswordField().getPassword();
		// The password is checked only for length, so a password made of spaces passes.
		if (pwdchr.length ==0) {
			err.addMessage(inputPwd.getText() + errliteral);
		}

		// [CHECK-RESULT]: return input error.
		if (err.isError()) {
			JOptionPane.showMessageDialog(this, err.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
		} else {
			// [STORE]: data.
			data.setRegistration(option);
			data.setIp(ip);
			data.setUsername(username);
			data.setPassword(new String(pwdchr));

			// [NEXT]: page option.
			if (RegisterOption.NEW == option) {
				RegistrationLocalIp lip = new RegistrationLocalIp(data);
				lip.open();
			} else if (RegisterOption.CANCEL == option) {
				RegistrationConfirm cfm = new RegistrationConfirm(data);
				cfm.open();
			}

			dispose();
		}
	}

}
