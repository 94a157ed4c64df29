/*
 * Opaque panel in the shared background color. It installs a GroupLayout with automatic gaps and
 * adds itself to the given container during construction.
 */
package com.velvera.smcv.register.component;

import java.awt.Container;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * PanelLayout
 */
public class PanelLayout extends JPanel implements SharedProperty {

	private static final long serialVersionUID = 635716090549976322L;

	private GroupLayout layout = new GroupLayout(this);

	public PanelLayout(Container pane) {
		this.setOpaque(true);
		this.setBackground(bgColor);
		this.setLayout(layout);
		this.layout.setAutoCreateGaps(true);
		this.layout.setAutoCreateContainerGaps(true);
		pane.add(this);
	}

	/**
	 * Returns the typed GroupLayout, so callers can build groups on it without casting.
	 */
	@Override
	public GroupLayout getLayout() {
		return layout;
	}

}
