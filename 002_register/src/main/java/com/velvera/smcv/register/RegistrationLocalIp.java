/*
 * Lets the user pick one IPv4 address of this machine that vCenter can reach, then checks that the
 * address answers before moving on. The constructor lists each non-loopback dotted address of each
 * network interface as a radio choice, and compose lays these out with a hidden testing label.
 * Next disables itself and starts LocalIpShowTesting and LocalIpTestConnection, each handed this
 * page. showTesting reveals the label, and doTesting runs the check: on success it stores the
 * address and opens the confirm page, and on failure it re-enables Next and reports an error.
 */
package com.velvera.smcv.register;

import com.velvera.smcv.register.bean.RadioProperty;
import com.velvera.smcv.register.bean.RegistrationData;
import com.velvera.smcv.register.component.ImageLabel;
import com.velvera.smcv.register.component.RadioGroup;
import com.velvera.smcv.register.component.RegisterFrame;
import com.velvera.smcv.register.component.TextLabel;
import com.velvera.smcv.register.component.TitleLabel;
import com.velvera.smcv.register.task.LocalIpShowTesting;
import com.velvera.smcv.register.task.LocalIpTestConnection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.regex.Pattern;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

public class RegistrationLocalIp extends RegisterFrame {

	private static final long serialVersionUID = -6643413137552242458L;

	private static final String TITLE = "Local IP Registration";
	private static final String IMG_PROCESSING = "processing.gif";

	private RegistrationData data;

	private TitleLabel title = new TitleLabel("Choose the IP address of your local system.");

	private TextLabel hint1 = new TextLabel("To allow vCenter to download the plug-in package you");
	private TextLabel hint2 = new TextLabel("you requested, the IP address of the local system on which");
	private TextLabel hint3 = new TextLabel("you run the installation is required.");
	private TextLabel hint4 = new TextLabel("");

	private RadioGroup radioGrp;
	/**
	 * Hidden until showTesting is called; it carries the processing image while the check runs.
	 */
	private ImageLabel lblTesting = new ImageLabel(" testing connection ...", IMG_PROCESSING);

	protected RegistrationLocalIp(RegistrationData data) {
		super(TITLE);

		this.data = data;

		lblTesting.setVisible(false);

		try {
			Enumeration<NetworkInterface> net = NetworkInterface.getNetworkInterfaces();
			List<RadioProperty> ipList = new ArrayList<RadioProperty>();

			String reg = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}";
			String localhost = "127.0.0.1";

		    while (net.hasMoreElements()) {
		        NetworkInterface netInterface = net.nextElement();
		        Enumeration<InetAddress> addresses = netInterface.getInetAddresses();

		        while (addresses.hasMoreElements()) {
		        	String ip = addresses.nextElement().getHostAddress();

		        	Pattern pattern = Pattern.compile(reg);

		        	if(pattern.matcher(ip).matches() && !localhost.equals(ip)) {
		        		RadioProperty rdo = new RadioProperty(ip, ip);
		        		ipList.add(rdo);
		        	}
		        }
		    }

		    // Choices keep the order in which NetworkInterface returned the interfaces and their
		    // addresses.
		    RadioProperty[] ipArr = new RadioProperty[ipList.size()];
		    ipList.toArray(ipArr);

		    radioGrp = new RadioGroup(ipArr);
		} catch(SocketException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void compose() {
		// Set to false so the hidden testing label still takes its space, which keeps the buttons
		// from shifting when the label appears.
		layout.setHonorsVisibility(false);

		List<JRadioButton> rdnlist = radioGrp.getRdnList();

		GroupLayout.ParallelGroup prg = getBannerParallelGroup();

        prg.addComponent(title);
        prg.addComponent(hint1);
        prg.addComponent(hint2);
        prg.addComponent(hint3);
        prg.addComponent(hint4);

		for (JRadioButton rdn : rdnlist) {
			prg.addComponent(rdn);
		}

		prg.addComponent(lblTesting);

        addButtonGroupByHorizon(prg, true, btnPrev, btnNext);

        layout.setHorizontalGroup(prg);

        GroupLayout.SequentialGroup sqg = getBannerSequentialGroup();

        sqg.addComponent(title);
        sqg.addComponent(hint1);
        sqg.addComponent(hint2);
        sqg.addComponent(hint3);
        sqg.addComponent(hint4);

        for (JRadioButton rdn : rdnlist) {
			sqg.addComponent(rdn);
		}

		sqg.addComponent(lblTesting);

        addButtonGroupByVertical(sqg, true, btnPrev, btnNext);

        layout.setVerticalGroup(sqg);
	}

	@Override
	protected void prevButtonAction() {
		RegistrationInfo rinfo = new RegistrationInfo(data);
		rinfo.open();

		dispose();
	}

	@Override
	protected void nextButtonAction() {
		// Showing the label and testing the address run on separate threads. The click handler
		// returns while the reachability check waits; NEXT stays disabled until it fails.
		btnNext.setEnabled(false);
		FutureTask<Boolean> taskt = new FutureTask<Boolean>(new LocalIpShowTesting(this));
		new Thread(taskt).start();

		FutureTask<Boolean> taskd = new FutureTask<Boolean>(new LocalIpTestConnection(this));
		new Thread(taskd).start();
	}

	public void showTesting() {
		lblTesting.setVisible(true);
	}

	public void doTesting() {
		// The selected choice's command is the value that is tested, put in the error text and
		// stored on success.
		String localIp = radioGrp.getSelectedCommand();
		String errmsg = "Can not connect to " + localIp;
		boolean err = false;

		try {
			// Waits up to 10000 ms, i.e. 10 seconds, for the address to answer. No address chosen
			// (none listed) is an error too.
			if(!localIp.isEmpty() && InetAddress.getByName(localIp).isReachable(10000)) {
				lblTesting.setVisible(false);

				JOptionPane.showMessageDialog(this,
					"Connect to " + localIp + " successfully.\nGoing to the next step.", "CONNECTED",
						JOptionPane.INFORMATION_MESSAGE);

				// [DATA]: store data for next page.
				data.setLocalIp(localIp);

				RegistrationConfirm cfm = new RegistrationConfirm(data);
				cfm.open();

				dispose();
			} else {
				err = true;
			}
		} catch(IOException e) {
			err = true;
		} finally {
			// Runs on every path. The label is hidden, and only a failure (no answer, an empty
			// choice or an IOException such as an unknown host) re-enables Next and shows the
			// error.
			lblTesting.setVisible(false);

			if(err) {
				btnNext.setEnabled(true);
				JOptionPane.showMessageDialog(this, errmsg, "ERROR",
						JOptionPane.ERROR_MESSAGE);
			}
		}
	}

}
