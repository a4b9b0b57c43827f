/*
 * Reads and writes the sv21 document format as one Java object stream. saveDocument writes, in a
 * fixed order, the application version, the save date, the settings and login data, the currency
 * name, the accounts with their plain entries, the shared cross-account entries, the standing
 * orders and the notes. loadDocument must read the same fields in the same order. Accounts come
 * before cross entries and standing orders because the loader finds those by account ID among
 * accounts it has already added. With no parent window, errors and password prompts go to the
 * console and printing is off.
 */
package norroren.document;

import banking.account.Currency;
import banking.currency.CurrencyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import ms.gui.framework.application.Version;
import ms.gui.framework.application.document.DocumentManager;
import ms.gui.framework.event.EventListener;

import norroren.application.NorrorenApplication;
import norroren.banking.Administration;
import norroren.banking.AdministrationListenableElement;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.Entry;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossAble;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.standing_order.StandingOrder;
import norroren.banking.standing_order.mode.MonthlyMode;
import norroren.banking.standing_order.mode.RecurringMode;
import norroren.banking.standing_order.mode.WeeklyMode;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.LoginDialog;
import norroren.gui.document.dialog.export.PDFExportConfigDialog;

public class SV21DocumentManager implements DocumentManager<SV21Document>{
	/**
	 * Window used for dialogs; it may be null, which switches saveDocument, loadDocument and
	 * printDocument to their console behaviour.
	 */
	private SV21DocumentWindow parent;

	/**
	 * A null parent is accepted; it only causes a warning on standard error.
	 */
	public SV21DocumentManager(SV21DocumentWindow parent) {
		if (parent == null) {
			System.err.println("SV21DocumentManager initialized with a null parent window.");
			System.err.println("Switiching to command line mode and disabled printing.");
		}
		this.parent = parent;
	}

	@Override
	public void saveDocument(SV21Document document) {
		try {
			ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(document.getFile()));
			// Version des Norroren-Files
			int[] version = NorrorenApplication.getInstance().getVersion().getValues();
			// loadDocument reads the version back as exactly five ints, so this loop must write
			// five values for every later field to line up.
			for (int i = 0; i < version.length; i++) {
				output.writeInt(version[i]);
			}
			// Speicherdatum
			output.writeObject(new Date());
			// Dokumenteinstellungen und Zugangsdaten
			output.writeBoolean(document.isSaveOnExit());
			output.writeObject(document.getUsername());
			output.writeObject(document.getPassword());
			output.writeBoolean(document.isRememberingPassword());
			// Only the currency's name is stored; loadDocument maps it back to a currency through
			// CurrencyManager.getCurrency.
			output.writeObject(document.getCurrency().getName());
			// Liste aller Konten
			output.writeInt(document.size());
			for (int i = 0; i <= document.size() - 1; i++) {
				// Informationen des Kontos
				Account account = document.get(i);
				// The loader reads these three strings in this same order: bank code, then account
				// number, then description.
				output.writeObject(account.getBankCode());
				output.writeObject(account.getAccountNumber());
				output.writeObject(account.getDescription());
				// ID des Kontos
				output.writeInt(account.getID());
				// Anzahl der Eintraege
				output.writeInt(account.getNumberOfDirectEntries());
				// Alle Eintraege
				for (int j = 0; j <= account.size() - 1; j++) {
					SimpleEntry entry = account.get(j);
					// Nur einfache Eintraege, Gegenkonto-Eintraege
					// werden separat gespeichert.
					if (!(entry instanceof CrossAble)) {
						// The count written above must equal the number of entries that pass this
						// test, because the loader reads exactly that many plain entries for each
						// account.
						writeSimpleEntry(entry, output);
					}
				}
			}
			// Alle Gegenkonto-Eintraege
			output.writeInt(document.getCrossEntries().size());
			for (int i = 0; i <= document.getCrossEntries().size() - 1; i++) {
				CrossEntry crossEntry = document.getCrossEntries().get(i);
				writeCrossEntry(crossEntry, output);
			}
			// Alle Dauerauftraege
			output.writeInt(document.getStandingOrders().size());
			// Jeder Dauerauftrag...
			for (int i = 0; i <= document.getStandingOrders().size() - 1; i++) {
				StandingOrder order = document.getStandingOrders().get(i);
				output.writeInt(order.getID());
				// Any mode that is not a WeeklyMode is saved as monthly, and the loader builds a
				// MonthlyMode for every code other than TYPE_WEEKLY.
				if (order.getMode() instanceof WeeklyMode) {
					output.writeInt(TYPE_WEEKLY);
				}
				else {
					output.writeInt(TYPE_MONTHLY);
				}
				// Alle ausgewaehlten Tage
				output.writeInt(order.getMode().getDates().size());
				for (int j = 0; j <= order.getMode().getDates().size() - 1; j++) {
					output.writeInt(order.getMode().getDates().get(j));
				}
				// Weitere Dauerauftragsangaben
				output.writeObject(order.getMode().getStartDate());
				output.writeBoolean(order.getMode().isNoEnd());
				// The end date is in the stream only when noEnd is false; the loader checks the
				// same flag before it reads the date.
				if (!order.getMode().isNoEnd()) {
					output.writeObject(order.getMode().getEndDate());
				}
				// Der Eintrag...
				if (order.getEntry() instanceof CrossEntry) {
					// kann ein Gegenkonto-Eintrag sein
					output.writeInt(TYPE_CROSS);
					writeCrossEntry((CrossEntry)order.getEntry(), output);
				}
				else {
					// oder ein einfacher Eintrag...
					output.writeInt(TYPE_SIMPLE);
					// The account's ID is stored so the loader can find the order's account again
					// with getFromID; the cast through Object lets the compiler accept the
					// conversion from the administration type.
					output.writeInt(((Account)(Object)order.getAdministration()).getID());
					writeSimpleEntry((SimpleEntry)order.getEntry(), output);
				}
				// Anzahl der noch nicht durchgefuehrten Eintraege die von diesem
				// Dauerauftrag erstellt werden.
				output.writeInt(order.getOustandingEntries().size());
				// Datum der wartenden Entries
				for (int j = 0; j <= order.getOustandingEntries().size() - 1; j++) {
					// Only the dates of outstanding entries are kept; on load, each one is rebuilt
					// as a clone of the order's entry with a fresh ID.
					output.writeObject(order.getOustandingEntries().elementAt(j).getDate());
				}
			}
			// Notizen
			output.writeObject(document.getNotes());
			output.flush();
			output.close();
		}
		catch (Exception e) {
			// The failure is shown, so a file that was not written is not taken for saved.
			e.printStackTrace();
			// Without a window, the stack trace is the only report of the failure.
			if (parent != null) {
				JOptionPane.showMessageDialog(parent.getWindow(), e.toString(),
						NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("save_failed"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * beinhalten die wichtigen int-Codes fuer einige Standing Order-Daten.
	 * Legt fest, ob ein Dauerauftrag ein woechentlicher oder monatlicher ist,
	 * und ob er eine Angabe zu einem Einfachen oder Gegenkonto besitzt. Diese
	 * Informationen muessen gespeichert und wieder gelesen werden.
	 */
	private static int TYPE_MONTHLY = 0;
	private static int TYPE_WEEKLY = 1;
	/**
	 * These values are written as plain ints, so changing them would make existing files load with
	 * the wrong mode or entry kind.
	 */
	private static int TYPE_SIMPLE = 2;
	private static int TYPE_CROSS = 3;

	/**
	 * Stores a cross entry as amount, credit account ID, debit account ID, date and entry ID;
	 * loadCrossEntry reads the same five fields in this order, and it takes the currency from the
	 * document rather than from the stream.
	 */
	private void writeCrossEntry(CrossEntry c, ObjectOutputStream output) throws IOException {
		output.writeDouble(c.getAmount().getDoubleValue());
		output.writeInt(c.getCreditAccount().getID());
		output.writeInt(c.getDebitAccount().getID());
		output.writeObject(c.getDate());
		output.writeInt(c.getID());
	}

	/**
	 * Stores amount, date, usage text and ID, which is the order loadSimpleEntry reads them in.
	 */
	private void writeSimpleEntry(SimpleEntry e, ObjectOutputStream output) throws IOException {
		output.writeDouble(e.getAmount().getDoubleValue());
		output.writeObject(e.getDate());
		output.writeObject(e.getUsage());
		output.writeInt(e.getID());
	}

	/**
	 * Both account IDs are resolved with getFromID, so the accounts must already be in the
	 * document when this runs.
	 */
	private CrossEntry loadCrossEntry(ObjectInputStream input, SV21Document doc) throws IOException, ClassNotFoundException {
		double amount = input.readDouble();
		int creditId = input.readInt();
		int debitId = input.readInt();
		Date date = (Date)input.readObject();
		int id = input.readInt();
		return new CrossEntry(doc.getFromID(creditId), doc.getFromID(debitId), new Amount(amount, doc.getCurrency()), date, id);
	}

	/**
	 * Oeffnet eine Norroren-Datei. Ausser Strings und primitiven Werten
	 * enthalten die Dateien nur Datumsobjekte, andere Klassen werden abgelehnt.
	 */
	private ObjectInputStream openDocumentStream(File file) throws IOException {
		return new ObjectInputStream(new FileInputStream(file)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// Strings and primitive values are read without a class lookup, so only class
				// descriptors reach this check. Date and its subclasses pass; any other class
				// stops the read before an object of that class is built.
				Class<?> type = super.resolveClass(desc);
				if (!Date.class.isAssignableFrom(type)) {
					throw new InvalidClassException(desc.getName(), "unexpected class in document file");
				}
				return type;
			}

			@Override
			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
				// Dynamic proxy classes are refused outright.
				throw new InvalidClassException("proxy", "unexpected class in document file");
			}
		};
	}

	private SimpleEntry loadSimpleEntry(ObjectInputStream input, SV21Document doc) throws IOException, ClassNotFoundException {
		double amount = input.readDouble();
		Date date = (Date)input.readObject();
		String using = (String)input.readObject();
		int eid = input.readInt();
		return new SimpleEntry(new Amount(amount, doc.getCurrency()), date, using, eid);
	}

	@Override
	public SV21Document loadDocument(File file) {
		// try-with-resources closes the file on every return path, including the early null
		// returns.
		try (ObjectInputStream input = openDocumentStream(file)) {
			// Version des Norroren-Files
			Version versionWrote = new Version(new int[] {input.readInt(), input.readInt(), input.readInt(), input.readInt(), input.readInt()});
			// Letztes Speicherdatum des Files
			Date lastSaved = (Date)input.readObject();
			// Wenn das File zu neu ist, wird es nicht geladen.
			if (!versionWrote.isNewer(NorrorenApplication.getInstance().getVersion())) {
				// Dokumenteinstellungen und Zugangsdaten
				boolean saveOnExit = input.readBoolean();
				String username = (String)input.readObject();
				String password = (String)input.readObject();
				boolean rememberPassword = input.readBoolean();
				// Nachfragen, wenn das Passwort nicht gespeichert ist
				boolean loadFile = false;
				// The stored password is checked only when it was not remembered; in both branches
				// the password from the file is the reference.
				if (!rememberPassword) {
					// GUI-Version mit eigenem Dialog
					if (parent != null) {
						LoginDialog dialog = new LoginDialog(parent.getWindow(), password);
						loadFile = dialog.getResult();
					}
					// Kommandozeilen-Version / headless
					else {
						System.out.println("Enter password for file:");
						// readLine returns null at end of input, and equals then gives false, so
						// the file is refused.
						String inputPassword = new BufferedReader(new InputStreamReader(System.in)).readLine();
						loadFile = password.equals(inputPassword);
					}
				}
				// Das Dokument wird geladen
				else {
					loadFile = true;
				}
				// The currency and everything after it are read only once the login succeeds; a
				// refused login returns null without reading further.
				if (loadFile) {
					// Waehrung des Dokuments
					Currency currency = null;
					currency = CurrencyManager.getCurrency((String)input.readObject());
					// Das Dokument wird erstellt
					SV21Document document = new SV21Document(password, username, currency, lastSaved);
					document.setFile(file);
					document.setSaveOnExit(saveOnExit);
					document.setRememberPassword(rememberPassword);
					// Anzahl der Konten
					int numberOfAccounts = input.readInt();
					// Alle Konten...
					for (int i = 0; i <= numberOfAccounts - 1; i++) {
						// Informationen des Kontos
						String bankCode = (String)input.readObject();
						String accountNumber = (String)input.readObject();
						String name = (String)input.readObject();
						int id = input.readInt();
						// Das Konto wird erstellt
						Account account = new Account(accountNumber, bankCode, document.getCurrency(), id, name);
						// Anzahl der Eintraege!
						int numberOfEntries = input.readInt();
						// Alle Eintraege werden geladen...
						for (int j = 0; j <= numberOfEntries - 1; j++) {
							// Each entry read here is a plain entry; cross entries are restored
							// later through the document-wide list.
							account.add(loadSimpleEntry(input, document));
						}
						document.add(account);
					}
					// Cross entries are read only after all accounts exist, because loadCrossEntry
					// looks up both account IDs.
					int numberOfCrossEntries = input.readInt();
					for (int i = 0; i <= numberOfCrossEntries - 1; i++) {
						document.getCrossEntries().add(loadCrossEntry(input, document));
					}
					// Anzahl aller Dauerauftraege
					int numberOfStandingOrders = input.readInt();
					// Jeder Dauerauftrag...
					for (int i = 0; i <= numberOfStandingOrders - 1; i++) {
						int id = input.readInt();
						int recurringType = input.readInt();
						// Tagangaben
						int numberOfDates = input.readInt();
						ArrayList<Integer> dates = new ArrayList<Integer>();
						for (int j = 0; j <= numberOfDates - 1; j++) {
							dates.add(input.readInt());
						}
						// Weitere Daueraufrtagsangaben
						Date startDate = (Date)input.readObject();
						Date endDate = null;
						boolean noEnd = input.readBoolean();
						if (!noEnd) {
							endDate = (Date)input.readObject();
						}
						RecurringMode mode = null;
						// Modus
						if (recurringType == TYPE_WEEKLY) {
							mode = new WeeklyMode(startDate, endDate, noEnd, dates);
						}
						else {
							mode = new MonthlyMode(startDate, endDate, noEnd, dates);
						}
						int entryType = input.readInt();
						// Administration und Entry
						Administration<Entry<? extends EventListener>, ? extends EventListener, ? extends AdministrationListenableElement<? extends EventListener>> admin = null;
						Entry<? extends EventListener> entry = null;
						// Der Eintrag ist ein Gegenkontoeintrag...
						if (entryType == TYPE_CROSS) {
							entry = loadCrossEntry(input, document);
							// The document's cross-entry list acts as the administration for this
							// order; the raw cast fits it to the wildcard type.
							admin = (Administration<Entry<? extends EventListener>, ? extends EventListener, ? extends AdministrationListenableElement<? extends EventListener>>)(Administration)document.getCrossEntries();
						}
						else {
							// oder ein einfacher Eintrag...
							int accountID = input.readInt();
							// The ID is resolved against accounts already loaded, and that account
							// becomes the order's administration.
							admin = (Administration)document.getFromID(accountID);
							entry = loadSimpleEntry(input, document);
						}
						// Falls die ID fehlt, wird sie erstellt
						if (id == 0) {
							id = document.getStandingOrders().createNewID();
						}
						// der Dauerauftrag wird erstellt
						StandingOrder order = new StandingOrder(admin, mode, entry, id);
						// Anzahl der wartenden/nicht durchgefuehrten Eintraege
						int numberOfWaitingEntries = input.readInt();
						// Jedes Ereignis wird hinzugefuegt
						for (int j = 0; j <= numberOfWaitingEntries - 1; j++) {
							// Each outstanding entry gets its ID from the administration's
							// createNewID and only its date from the file; for example, two stored
							// dates give two clones of the order's entry with two fresh IDs.
							Entry outstanding = order.getEntry().clone(admin.createNewID());
							Date date = (Date)input.readObject();
							outstanding.setDate(date);
							// Ausgewaehlte Entries, die wartend sind...
							order.addOutstandingEntry(outstanding);
						}
						document.getStandingOrders().add(order);
					}
					// Faellige Eintraege der Dauerauftraege pruefen
					document.getStandingOrders().checkForNewEntries();
					// Notizen gibt es nur in Dateien neuer als Version 2.1.0.3.0
					if (versionWrote.isNewer(new Version(new int[] {2, 1, 0, 3, 0}))) {
						// saveDocument writes the notes last, so in older files this field is
						// absent and the read is skipped.
						document.setNotes((String)input.readObject());
					}
					document.setModified(false);
					return document;
				}
				else {
					return null;
				}
			}
			else {
				return null;
			}
		}
		catch (Exception e) {
			// Any failure while reading, including a refused class, yields null, as a wrong
			// password or a too-new file also does.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void printDocument(SV21Document documentToPrint) {
		if (parent != null) {
			new PDFExportConfigDialog(parent, PDFExportConfigDialog.Usage.PRINTING);
		}
		else {
			System.err.println("No printing possible because no parent window is set.");
		}
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public String[] getExtensions() {
		return new String[] {"sv21"};
	}

	@Override
	public List<ImageIcon> getDocumentIcon() {
		return SV21DocumentWindow.getFrameIcons();
	}

}
