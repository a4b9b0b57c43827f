/*
 * Builds a dialog of five checkboxes that configures one PDF export, either saved to a file or
 * sent to a printer. The constructor builds the whole dialog and opens it as its last step.
 * actionPerformed reacts to the button commands "cancel", "export" and "print". Export reads the
 * checkbox states, asks for a target file, closes the dialog and then runs SV21PDFExporter on a
 * background thread behind the parent window's progress viewer. Print also closes the dialog
 * first; its background thread writes the PDF to a temporary file, reloads it with PDFBox and
 * prints it through a PrinterJob.
 */
package norroren.gui.document.dialog.export;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIFileChooserData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.di.swing.windows.DIFileChooser;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.swing.DocumentBasedAdvancedDialog;

import org.apache.pdfbox.pdmodel.PDDocument;

import norroren.application.NorrorenApplication;
import norroren.export.SV21PDFExporter;
import norroren.gui.components.ProgressViewer;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.DialogUtils;

/**
 * Dialog to configure PDF export or printing.
 */
public class PDFExportConfigDialog extends DocumentBasedAdvancedDialog<SV21DocumentWindow> implements ActionListener {
    /** Include entries into PDF? */
    private JCheckBox inludeEntries;
    /** Include development chart into PDF? */
    private JCheckBox includeDevelopmentChart;
    /** Include comparision chart into PDF? */
    private JCheckBox includeComparisionChart;
    /** Use alternate table row background? */
    private JCheckBox useAlternateTableRowBackground;
    /** Optimize charts for printing? */
    private JCheckBox optimizeChartsForPrinting;
    
    /**
     * Enum representing the usage of pdf export, in order to distinguish between PDF export and printing.
     */
    public static enum Usage {
        /**
         * Pdf export.
         */
        PDF_EXPORT,
        /**
         * Printing.
         */
        PRINTING;
    }
    
    /**
     * Creates a new dialog.
     * 
     * @param parentWindow
     *            the parent window
     * @param usage
     *            the usage for this pdf export
     */
    public PDFExportConfigDialog(SV21DocumentWindow parentWindow, Usage usage) {
        super(parentWindow);
        // One flag drives every difference between the two uses: the button label, the header
        // title and icon, and the state of the chart-optimisation box.
        boolean print = usage == Usage.PRINTING;
        // The keys given to the buttons here are the same strings that actionPerformed compares
        // ("cancel", "export", "print"), so renaming one side means renaming the other.
        DIAdvancedDialogData data = new DIAdvancedDialogData(new DIHeaderComponentData(), new DIButtonRowData(new JButton[] {
                DialogUtils.createButton(this, "cancel"), DialogUtils.createButton(this, print ? "print" : "export") }, null));
        // This runs before getWindow is read below, so the header and content panel that are
        // filled in next belong to this dialog data.
        this.createAdvancedDialog(data);
        
        DIAdvancedDialog dialog = this.getWindow();
        DIHeaderComponent header = dialog.getHeaderComponent();
        LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
        header.setTitle(langData.getLanguageEntry(print ? "configure_printing" : "configure_pdf_export"));
        header.setDetails(langData.getLanguageEntry("configure_pdf_export_details"));
        // A failed icon lookup is only printed, so the dialog still opens.
        try {
            header.setIcon(print ? DIUtility.getInstance().getImageFactory().getPrinterIcon() : DIUtility.getInstance().getImageFactory().getIconForFile("pdf"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        DIButtonFactory bFactory = DIUtility.getInstance().getButtonFactory();
        this.inludeEntries = bFactory.createDefaultCheckBox();
        this.inludeEntries.setText(langData.getLanguageEntry("include_entries"));
        // Entries, both charts and alternating row backgrounds all start checked.
        this.inludeEntries.setSelected(true);
        this.includeComparisionChart = bFactory.createDefaultCheckBox();
        this.includeComparisionChart.setText(langData.getLanguageEntry("include_comparison_chart"));
        this.includeComparisionChart.setSelected(true);
        this.includeDevelopmentChart = bFactory.createDefaultCheckBox();
        this.includeDevelopmentChart.setText(langData.getLanguageEntry("include_development_chart"));
        this.includeDevelopmentChart.setSelected(true);
        this.useAlternateTableRowBackground = bFactory.createDefaultCheckBox();
        this.useAlternateTableRowBackground.setText(langData.getLanguageEntry("use_alternate_table_row_background"));
        this.useAlternateTableRowBackground.setSelected(true);
        this.optimizeChartsForPrinting = bFactory.createDefaultCheckBox();
        this.optimizeChartsForPrinting.setText(langData.getLanguageEntry("optimize_charts_for_printing"));
        // When printing, chart optimisation is forced on and the box is disabled so the user
        // cannot clear it. For a file export it starts unchecked and can be changed.
        this.optimizeChartsForPrinting.setSelected(print);
        this.optimizeChartsForPrinting.setEnabled(!print);
        
        JPanel contentPanel = dialog.getContentPanel();
        GridBagLayout layout = new GridBagLayout();
        contentPanel.setLayout(layout);
        // A single constraints object is reused and only gridy grows, so the boxes stack in one
        // column at rows 0 to 4. weightx 1 with a WEST anchor keeps them left-aligned when the
        // panel gets wider.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.WEST;
        contentPanel.add(this.inludeEntries, constraints);
        constraints.gridy++;
        contentPanel.add(this.includeComparisionChart, constraints);
        constraints.gridy++;
        contentPanel.add(this.includeDevelopmentChart, constraints);
        constraints.gridy++;
        contentPanel.add(this.useAlternateTableRowBackground, constraints);
        constraints.gridy++;
        contentPanel.add(this.optimizeChartsForPrinting, constraints);
        
        // The dialog opens only after every component has been placed in the content panel.
        dialog.open();
    }
    
    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        // Only the three known commands are handled; any other command is ignored.
        if (command.equals("cancel")) {
            this.getWindow().close();
        } else {
            if (command.equals("export")) {
                // The checkbox states are captured here on the event thread, before the dialog is
                // closed and before the background work starts.
                final SV21PDFExporter exporter = new SV21PDFExporter(this.inludeEntries.isSelected(), this.includeComparisionChart.isSelected(),
                        this.includeDevelopmentChart.isSelected(), this.useAlternateTableRowBackground.isSelected(), this.optimizeChartsForPrinting.isSelected());
                DIFileChooser chooser = DIUtility.getInstance().createFileChooser(
                        new DIFileChooserData(this.getWindow(), DIFileChooserData.SAVE, NorrorenApplication.getInstance().getLanguageData()
                                .getLanguageEntry("pdf_document"), exporter.getFileExtensions(), false));
                
                // A null result means no file was chosen. In that case nothing is exported, but
                // the dialog is still closed below.
                final File file = chooser.openChooser();
                
                // The close comes before the null check, so cancelling the file chooser also
                // dismisses this configuration dialog.
                this.getWindow().close();
                
                if (file != null) {
                    final ProgressViewer progressDialog = this.getParentWindow().getProgressViewer();
                    progressDialog.setProgressName(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("exporting") + " ...");
                    // The progress bar is set to indeterminate because the exporter reports no
                    // step counts.
                    progressDialog.getProgressBar().setIndeterminate(true);
                    progressDialog.open();
                    // setupExport and export run off the event thread so the window stays
                    // responsive. The same exporter and file are shared from the event handler
                    // through final locals.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                exporter.setupExport(PDFExportConfigDialog.this.getParentWindow().getDocument());
                                exporter.export(file);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            // This line sits after the catch, so the progress viewer also closes
                            // when the export throws an IOException.
                            progressDialog.close();
                        }
                    }.start();
                }
            } else {
                if (command.equals("print")) {
                    // In contrast to export, the checkbox states are read later, inside the worker
                    // thread, from this already-closed dialog's components.
                    this.getWindow().close();
                    final ProgressViewer progressDialog = this.getParentWindow().getProgressViewer();
                    progressDialog.setProgressName(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("exporting") + " ...");
                    progressDialog.getProgressBar().setIndeterminate(true);
                    progressDialog.open();
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // The PDF is first written to a temporary file with a ".pdf"
                                // suffix. createTempFile inserts a unique part after the given
                                // prefix, so repeated prints do not collide.
                                File export = File.createTempFile("norroren export pdf cache", ".pdf");
                                SV21PDFExporter exporter = new SV21PDFExporter(PDFExportConfigDialog.this.inludeEntries.isSelected(),
                                        PDFExportConfigDialog.this.includeComparisionChart.isSelected(), PDFExportConfigDialog.this.includeDevelopmentChart.isSelected(),
                                        PDFExportConfigDialog.this.useAlternateTableRowBackground.isSelected(), PDFExportConfigDialog.this.optimizeChartsForPrinting.isSelected());
                                exporter.setupExport(PDFExportConfigDialog.this.getParentWindow().getDocument());
                                exporter.export(export);
                                
                                PDDocument document = null;
                                // The file that was just written is read back as a PDFBox document
                                // so PDFBox can render it for the printer.
                                document = PDDocument.load(export);
                                
                                PrinterJob printJob = PrinterJob.getPrinterJob();
                                // The progress text switches from exporting to printing once the
                                // PDF is loaded.
                                progressDialog.setProgressName(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("printing") + " ...");
                                try {
                                    document.print(printJob);
                                } finally {
                                    // The finally block closes the PDFBox document even when
                                    // printing throws.
                                    document.close();
                                }
                            } catch (Exception e) {
                                // Any failure in temp-file creation, export, loading or printing
                                // is only printed. The progress viewer below is still closed.
                                e.printStackTrace();
                            }
                            progressDialog.close();
                        }
                    }.start();
                }
            }
        }
    }
    
}
