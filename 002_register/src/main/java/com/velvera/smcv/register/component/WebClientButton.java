/*
 * Button that opens the given host's web client page in the system browser.
 */
package com.velvera.smcv.register.component;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * WebClientButton. 打开vSphere Web Client的按钮。
 */
public class WebClientButton extends JButton implements SharedProperty {

	private static final long serialVersionUID = -4858499422406439184L;

	public WebClientButton(final String vcenterIp) {
		super("Open Web Client", new ImageIcon(WebClientButton.class.getResource("/resources/images/check-web-client.png")));
		this.setFont(btnFont);
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// When the desktop or its browse action is unsupported, nothing happens and no
				// message is shown.
				Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
				if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
					try {
						URI uri = new URI("https://" + vcenterIp + ":9443/vsphere-client/");
						desktop.browse(uri);
					} catch (IOException | URISyntaxException e1) {
						e1.printStackTrace();
					}
				}
			}
		});
	}

}
